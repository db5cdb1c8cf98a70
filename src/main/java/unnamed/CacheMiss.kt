package unnamed

/** EntranceCache's answer for a key it does not hold. */
object CacheMiss
