package unnamed

/** One-shot effects of the life search screen. */
interface LifeSearchEffect

class OpenDetailEffect(@JvmField val item: LifeFeedItem) : LifeSearchEffect

class ShowToastEffect(@JvmField val message: String) : LifeSearchEffect
