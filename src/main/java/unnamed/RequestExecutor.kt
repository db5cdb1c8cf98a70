package unnamed

/** Runs one load at a time for a screen; refresh is the load it runs (OilPriceLoadLambda kind 0). */
interface RequestExecutor {
    suspend fun execute(block: suspend () -> Any?): Any

    suspend fun refresh(refresh: Boolean): Any?
}
