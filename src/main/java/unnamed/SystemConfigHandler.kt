package unnamed

/** The web page's system-config answer (CoroutineTask kind 7): reads the entry through the center pub config holder. */
class SystemConfigHandler {
    @JvmField
    val repository = WrapperHolder(9)
}
