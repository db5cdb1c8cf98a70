/*
 * Fetches content for the id and channel in a mode chosen by variant, and maps any non-null
 * response with startTime and contentId.
 */
package unnamed

suspend fun ContentFetchContinuation(variant: Int, repository: ContentRepository, contentId: String, channel: String, startTime: Long): Any? {
    // Variant 0 requests mode 1, every other variant mode 2
    val response = repository.fetch(contentId, channel, if (variant == 0) 1 else 2)
    return response
        ?.let { Sentinel.mapResponse(it, startTime, contentId) }
}
