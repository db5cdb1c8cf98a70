package unnamed

/** The process logger under the name the device lookups call; each call is one event of [Logger3]'s instance. */
class DefaultLogger private constructor() {

    fun log(flags: Int, tags: List<String>?, message: String, args: Array<Any?> = emptyArray()) {
        Logger3.getInstance().logTagged(flags, tags, message, *args)
    }

    fun log(flags: Int, throwable: Throwable, message: String) {
        Logger3.getInstance().logThrowable(flags, throwable, message)
    }

    fun error(tags: List<String>?, message: String, throwable: Throwable) {
        Logger3.getInstance().error(tags, message, throwable)
    }

    fun error(flags: Int, throwable: Throwable, message: String) {
        Logger3.getInstance().logThrowable(flags, throwable, message)
    }

    companion object {
        private val instance = DefaultLogger()

        @JvmStatic
        fun get(): DefaultLogger = instance
    }
}
