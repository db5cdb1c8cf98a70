package unnamed

internal class ArticleVideoReporter(
    private val host: VideoCollectionViewModel,
    private val articleId: Long,
) {
    suspend operator fun invoke() {
        val api = this.host.api
        api.fetchArticleVideos(this.articleId)
            .onSuccess { data ->
                val current = data.videos.first()
                // A non-positive endTime falls back to 180000.
                val duration = current.endTime.takeIf { it > 0L } ?: 180_000L
                // The article id from the response replaces the requested one before the view is
                // reported.
                this.host.updateArticleId(data.articleId)
                api.reportArticleView(data.articleId)
                this.host.uiState.value = VideoPageState(
                    type = "video_article",
                    collectionId = current.collectionId,
                    title = data.title,
                    videoId = current.id,
                    currentIndex = 0,
                    videos = data.videos,
                    error = null,
                    imageVideoAutoNext = data.imageVideoAutoNext,
                    videoEndTime = duration,
                )
            }
            .onFailure { failure ->
                this.host.uiState.value = VideoPageState(
                    type = "video_article",
                    error = failure.message ?: "文章视频加载失败",
                    imageVideoAutoNext = false,
                )
            }
    }
}
