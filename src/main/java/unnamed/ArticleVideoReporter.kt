/*
 * Loads an article's videos through the host view model's repository and publishes the result to
 * the host's uiState as a VideoPlayUiState. On success it starts at the first video with index 0.
 * On failure it publishes an error state, using a fallback message when the failure has none. An
 * empty video list makes first() throw.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A suspend function object run with a CoroutineScope. The completion argument is accepted but
 * never read.
 */
internal class ArticleVideoReporter(
    private val host: VideoCollectionViewModel,
    private val articleId: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val api = this.host.repository
        api.fetchArticleVideos(this.articleId)
            .onSuccess { data ->
                val current = data.videos.first()
                // A non-positive duration falls back to 180000.
                val duration = current.durationMs.takeIf { it > 0L } ?: 180_000L
                // Uses the article id from the response, not the requested one, so later reporting
                // and state follow the server's id.
                this.host.updateArticleId(data.articleId)
                // The view is reported before the new state is published.
                api.reportArticleView(data.articleId)
                // The page state holds no auto-next flag; the article's imageVideoAutoNext is not kept.
                this.host.uiState.value = VideoPlayUiState(
                    entryMode = "video_article",
                    collectionId = current.collectionId,
                    collectionTitle = data.title,
                    currentVideoId = current.videoId,
                    currentIndex = 0,
                    videos = data.videos,
                    errorMessage = null,
                    durationMs = duration,
                )
            }
            .onFailure { failure ->
                this.host.uiState.value = VideoPlayUiState(
                    entryMode = "video_article",
                    loading = false,
                    errorMessage = failure.message ?: "文章视频加载失败",
                )
            }
    }
}
