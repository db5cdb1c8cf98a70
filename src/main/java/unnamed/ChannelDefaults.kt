package unnamed

/** The buffer size a BUFFERED channel gets: the coroutines setting kotlinx.coroutines.channels.defaultBuffer, 64 unless set. */
object ChannelDefaults {
    @JvmField
    val defaultCapacity: Int = Integer.getInteger("kotlinx.coroutines.channels.defaultBuffer", 64)
}
