/*
 * Runs one of three playback-controller jobs chosen by variant and passes delayMillis through to
 * each. Variant 0 loads course recommendations and writes the outcome into the view model's state.
 * Variant 1 syncs the course view count, and any other value syncs article history.
 */
package unnamed

class StateRefreshTask(
    private val variant: Int,
    private val repository: CourseViewModel,
    private val delayMillis: Long
) {
    suspend fun run() {
        when (variant) {
            0 -> {
                val state = repository.state
                val result =
                    repository.playbackController.loadCourseRecommendations(delayMillis)
                if (result.isSuccess) {
                    val list = result.getOrThrow()
                    // Compare-and-set retries until no other writer has changed the state between
                    // the read and the swap, so the snapshot's other fields are never overwritten
                    // with stale values.
                    while (true) {
                        val old = state.value
                        if (state.compareAndSet(
                                old, (old as CourseStateSnapshot).copy(
                                    recommendedCourses = list,
                                    hasFetchedRecommendedCourses = list.isNotEmpty()
                                )
                            )
                        ) break
                    }
                }
                // A failed result skips the success branch above, so only one of the two loops
                // runs. Failure clears the list and resets the fetched flag.
                if (result.exceptionOrNull() != null) {
                    while (true) {
                        val old = state.value
                        if (state.compareAndSet(
                                old, (old as CourseStateSnapshot).copy(
                                    recommendedCourses = emptyList(),
                                    hasFetchedRecommendedCourses = false
                                )
                            )
                        ) break
                    }
                }
            }
            1 -> repository.playbackController.syncCourseViewCount(delayMillis)
            else -> repository.playbackController.syncArticleHistory(delayMillis)
        }
    }
}
