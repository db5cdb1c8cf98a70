package unnamed

/** A channel receive result in a box: [holder] is the value, or a ChannelClosed when the channel closed. */
class ChannelResultBox(@JvmField val holder: Any?)
