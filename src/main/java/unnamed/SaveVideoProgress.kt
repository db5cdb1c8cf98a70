/*
 * Sends a course's video position, in whole seconds, through the handler's ContentDetailFetcher
 * with retry.
 */
package unnamed

private suspend fun saveVideoProgress(
    handler: MultiTypeHandler,
    courseId: Long,
    positionMillis: Long,
): Any? {
    val fetcher = handler.target as ContentDetailFetcher
    // Negative positions clamp to 0 and division truncates, so 1999 ms sends 1 and -500 ms sends
    // 0.
    val seconds = positionMillis.coerceAtLeast(0L) / 1000L
    val request =
        CourseProgressRequest(
            courseId = courseId,
            progressPositionSecond = seconds,
        )
    return fetcher.fetchWithRetry("course_video_progress") {
        requireNotNull(fetcher.target).apiService.updateVideoProgress(request).await()
    }
}
