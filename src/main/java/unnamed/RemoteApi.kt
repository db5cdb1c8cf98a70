package unnamed

/**
 * A record kept by the main page: [kind] 23 is the cold-start record (the user it started for and
 * when, on the elapsed-realtime clock).
 */
class RemoteApi(@JvmField val kind: Int, @JvmField val flag: Boolean) {
    @JvmField var userId: String? = null
    @JvmField var time: Long = 0L
}
