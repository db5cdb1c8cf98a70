package unnamed

/** The Quill sinks that take level for tag (empty when nothing logs it). */
fun newLoggers(level: LogLevel, tag: String): List<Any?> = Quill.sinksFor(level, tag)

/** Hands the message to the sinks newLoggers gave. */
fun log(loggers: List<Any?>, level: LogLevel, tag: String, error: Throwable?, message: String) {
    Quill.dispatch(loggers, level, tag, error, message)
}
