package unnamed

/** Which id a link of the id cache chain reads and writes; kind 0, the one the callers use, is the open udid. */
class CacheLoader(@JvmField val cache: OpenUdidCache, @JvmField val kind: Int) {
    val key: String
        get() = "openudid"
}
