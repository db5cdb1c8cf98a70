package unnamed

/** The event loop of the current thread, made on first use. */
object ThreadLocalEventLoop {
    private val loops = ThreadLocal<EventLoop>()

    @JvmStatic
    fun currentEventLoop(): EventLoop = loops.get() ?: EventLoop().also { loops.set(it) }
}
