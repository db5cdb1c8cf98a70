package unnamed

import java.util.concurrent.CancellationException

/**
 * Records a read article in the signed-in user's browsing history (type 1, article) once the page
 * has loaded it; a failure only leaves the history without it.
 */
class PreloadCoroutine(
    @Suppress("UNUSED_PARAMETER") viewModel: ArticleDetailViewModel,
    private val articleId: Long,
) {
    suspend fun run() {
        runCatching {
            val api = ApiServiceFactory.getService(QilinPromotionApi::class) as QilinPromotionApi
            api.createBrowsingHistory(CreateBrowsingHistoryRequest(1, articleId.toString()))
        }.onFailure { if (it is CancellationException) throw it }
    }
}
