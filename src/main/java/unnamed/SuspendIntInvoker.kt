package unnamed

/**
 * Fetches one page of the home feed through the shared service.
 */
class SuspendIntInvoker : suspend (Int) -> Any? {
    /**
     * Passes the page to the service as is and returns its result untyped.
     */
    override suspend fun invoke(page: Int): Any? = homeFeedService.api().fetchHomeFeed(page)
}
