package unnamed

/** Small factories the lambdas call: a failed result for an exception, a one-element set. */
object CoreFactories {
    @JvmStatic
    fun createFailure(exception: Throwable): Any = ResultUtils.createFailure(exception)

    @JvmStatic
    fun <T> singleSetOf(element: T): Set<T> = setOf(element)
}
