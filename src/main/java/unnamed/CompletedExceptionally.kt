package unnamed

/**
 * The state of a continuation that completed with a failure; handled tells whether the failure was
 * already reported.
 */
class CompletedExceptionally(handled: Boolean, @JvmField val cause: Throwable) {
    @Volatile
    @JvmField
    var handled: Boolean = handled

    override fun toString(): String = "CompletedExceptionally[$cause]"
}
