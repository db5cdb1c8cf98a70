package unnamed

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's log front: a line goes to each writer in [sinks] that takes its level and tag. Callers ask
 * [sinksFor] first and build the message only when some writer wants it.
 */
object Quill {

    /** Takes the lines of the levels and tags it accepts (the monitoring SDK adds one while it runs). */
    interface Writer {
        fun isLoggable(level: LogLevel, tag: String): Boolean

        fun write(level: LogLevel, tag: String, throwable: Throwable?, message: String)
    }

    @JvmField
    val sinks = CopyOnWriteArrayList<Writer>()

    @JvmStatic
    fun sinksFor(level: LogLevel, tag: String): ArrayList<Writer> = sinks.filterTo(ArrayList()) { it.isLoggable(level, tag) }

    @JvmStatic
    fun dispatch(targets: List<*>, level: LogLevel, tag: String, throwable: Throwable?, message: String) {
        for (target in targets) {
            (target as Writer).write(level, tag, throwable, message)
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
