package unnamed

import java.util.concurrent.CopyOnWriteArrayList

/** The log front under the name its callers use: the sinks and lines are [Quill]'s. */
object Logger {

    @JvmField
    val sinks: CopyOnWriteArrayList<Quill.Writer> = Quill.sinks

    @JvmStatic
    fun sinksFor(level: LogLevel, tag: String): ArrayList<Quill.Writer> = Quill.sinksFor(level, tag)

    @JvmStatic
    fun targetsFor(level: LogLevel, tag: String): ArrayList<Quill.Writer> = Quill.sinksFor(level, tag)

    @JvmStatic
    fun collectors(level: LogLevel, tag: String): ArrayList<Quill.Writer> = Quill.sinksFor(level, tag)

    @JvmStatic
    fun enabledSinks(level: LogLevel, tag: String): ArrayList<Quill.Writer> = Quill.sinksFor(level, tag)

    @JvmStatic
    fun dispatch(targets: List<*>, level: LogLevel, tag: String, throwable: Throwable?, message: String) =
        Quill.dispatch(targets, level, tag, throwable, message)

    @JvmStatic
    fun attachSuppressed(failure: Throwable, original: Throwable) = Quill.addSuppressed(failure, original)

    /** The message may be any value (a message supplier of the first commit returns Object); its text is logged. */
    inline fun info(tag: String, message: () -> Any?) = Quill.log(LogLevel.INFO, tag, null) { message().toString() }

    inline fun warn(tag: String, message: () -> Any?) = Quill.log(LogLevel.WARN, tag, null) { message().toString() }

    inline fun error(tag: String, throwable: Throwable?, message: () -> Any?) =
        Quill.log(LogLevel.ERROR, tag, throwable) { message().toString() }
}

/** The sinks a line of this level and tag goes to ([Quill.sinksFor]). */
fun newLoggers(level: LogLevel, tag: String): ArrayList<Quill.Writer> = Quill.sinksFor(level, tag)

/** Hands the line on to [targets] ([Quill.dispatch]). */
fun log(targets: List<*>, level: LogLevel, tag: String, throwable: Throwable?, message: String) =
    Quill.dispatch(targets, level, tag, throwable, message)
