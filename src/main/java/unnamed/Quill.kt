package unnamed

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's log front: a line goes to each sink in [sinks] (the Logcat writer the init stages add, the
 * monitoring SDK's while it runs). Callers ask [sinksFor] first and build the message only when some
 * sink is there.
 */
object Quill {

    /** Writes one line (LogSink: to Logcat or to the monitoring SDK, by its kind). */
    fun interface Writer {
        fun logToSink(level: LogLevel, tag: String, throwable: Throwable?, message: String): Int
    }

    @JvmField
    val sinks = CopyOnWriteArrayList<Writer>()

    @JvmStatic
    fun sinksFor(level: LogLevel, tag: String): ArrayList<Writer> = ArrayList(sinks)

    @JvmStatic
    fun dispatch(targets: List<*>, level: LogLevel, tag: String, throwable: Throwable?, message: String) {
        for (target in targets) {
            (target as Writer).logToSink(level, tag, throwable, message)
        }
    }

    /** Keeps [original] with the failure of building a message, so both reach the log. */
    @JvmStatic
    fun addSuppressed(failure: Throwable, original: Throwable) {
        if (failure !== original) failure.addSuppressed(original)
    }

    inline fun i(tag: String, message: () -> String) = log(LogLevel.INFO, tag, null, message)

    inline fun w(tag: String, message: () -> String) = log(LogLevel.WARN, tag, null, message)

    inline fun e(tag: String, throwable: Throwable?, message: () -> String) = log(LogLevel.ERROR, tag, throwable, message)

    inline fun log(level: LogLevel, tag: String, throwable: Throwable?, message: () -> String) {
        val targets = sinksFor(level, tag)
        if (targets.isEmpty()) return
        val text = try {
            message()
        } catch (failure: Throwable) {
            if (throwable != null) addSuppressed(failure, throwable)
            dispatch(targets, level, tag, failure, "Quill message supplier failed.")
            return
        }
        dispatch(targets, level, tag, throwable, text)
    }
}
