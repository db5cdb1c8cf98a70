/*
 * Opens a feed video. It hands off to the collection flow when the video belongs to an active
 * collection; otherwise it builds a playlist from the requested ids and writes the playing state
 * into the view model's uiState.
 */
package unnamed

internal class FeedVideoLoader(
    private val viewModel: VideoCollectionViewModel,
    private val videoId: Long,
    private val requestedVideoIds: List<Long>,
) {
    suspend fun load() {
        val result = viewModel.repository.loadVideoDetail(videoId)
        val detail = result.getOrNull()
        if (detail != null) {
            val collectionId = detail.collectionId
            // Only a positive collection id with status 1 is handed off; if loadCollection returns
            // false, loading falls through to the plain feed path.
            if (collectionId != null && collectionId > 0L && detail.collectionStatus == 1) {
                if (viewModel.loadCollection(detail, collectionId)) return
            }
        }

        val videos = linkedMapOf<Long, VideoItemUiModel>()
        if (detail != null) videos[detail.videoId] = detail
        // A failed main request stops here with an error state, using a fixed fallback message
        // when the exception has none; related videos are then not fetched.
        if (result.exceptionOrNull() != null) {
            viewModel.uiState.value =
                VideoPlayUiState(
                    entryMode = "feed_video",
                    currentVideoId = videoId,
                    errorMessage = result.exceptionOrNull()?.message ?: "视频加载失败",
                )
            return
        }
        // Related videos load one at a time, and any that fail are left out.
        requestedVideoIds.filter { it != videoId }.forEach { relatedId ->
            viewModel.repository.loadVideoDetail(relatedId).getOrNull()?.let {
                videos[it.videoId] = it
            }
        }
        // Keeps the requested order: with ids [5,7,9] where 9 fails, the list is [5,7] and video 7
        // gets index 1; if no requested id loaded, the main detail alone is used.
        val orderedVideos = requestedVideoIds.mapNotNull { id -> videos[id] }.ifEmpty { videos.values.toList() }
        val currentIndex = orderedVideos.indexOfFirst { it.videoId == videoId }.coerceAtLeast(0)
        val current = orderedVideos[currentIndex]
        val actualDuration =
            if (current.durationMs > 0L) current.durationMs else 180000L
        viewModel.progressLabel(current.progressMs, actualDuration)
        viewModel.uiState.value =
            VideoPlayUiState(
                entryMode = "feed_video",
                currentVideoId = current.videoId,
                currentIndex = currentIndex,
                videos = orderedVideos,
                isPlaying = true,
                durationMs = actualDuration,
            )
        viewModel.reportPlay(current.videoId)
    }
}
