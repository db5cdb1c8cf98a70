/*
 * Loads one chapter for the article view model, copies its lists and counters into the view model,
 * renders it and emits a read-start event. On load failure it only publishes an error ChapterInfo,
 * using a fixed fallback text when the error has no message, and stops. Preloading and the
 * browse-count sync run only after a successful load.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class ReaderLoadCoroutine(
    private val viewModel: ArticleDetailViewModel,
    private val bookId: Long,
    private val forceRefresh: Boolean,
) {
    suspend fun run() {
        val chapterPayload = viewModel.cacheBuffer.refreshPlayState(bookId, forceRefresh).getOrElse { error ->
            val errorInfo = ChapterInfo(
                bookId,
                error.message ?: "文章加载失败",
                null,
            )
            viewModel.uiState.value = errorInfo
            return
        }

        val chapter = chapterPayload.chapterInfo
        // A non-positive chapter id falls back to bookId, so chapter id 0 with bookId 42 gives 42.
        val currentArticleId = chapter.id.takeIf { it > 0 } ?: bookId
        viewModel.currentArticleId = currentArticleId
        viewModel.lastSource = chapter.title
        viewModel.pageCount = chapterPayload.pageCount
        viewModel.collectedItems.clear()
        viewModel.collectedItems.addAll(chapterPayload.commentItems)
        viewModel.recommendations.clear()
        viewModel.recommendations.addAll(chapterPayload.extraItems)
        // Only a forced refresh replaces the article list and resets paging to page 1. Otherwise
        // the earlier list is kept, and currentIndex becomes -1 when the article is not in it.
        if (forceRefresh) {
            viewModel.collectionId = chapterPayload.articleDetail.d()
            viewModel.articles.clear()
            viewModel.articles.addAll(chapterPayload.articles)
            viewModel.collectionSize = chapterPayload.collectionSize
            viewModel.currentPage = 1
        }
        viewModel.currentIndex = viewModel.articles.indexOfFirst { it.id == currentArticleId }
        viewModel.renderArticle(
            chapter.copy(
                id = currentArticleId,
                articles = viewModel.articles.toList(),
                recommendations = viewModel.recommendations.toList(),
                collectedItems = viewModel.collectedItems.toList(),
                pageCount = viewModel.pageCount,
                hasMore = false,
            ),
        )
        viewModel.events.emit(ArticleReadStartEvent(currentArticleId, viewModel.lastSource))
        // loadedIds.add returns false for a book already seen, so preloading starts at most once
        // per book. Because of short-circuiting, the id is recorded only while
        // SystemUtils.isAvailable() is true.
        if (SystemUtils.isAvailable() && viewModel.loadedIds.add(bookId)) {
            viewModel.viewModelScope.launch { PreloadCoroutine(viewModel, bookId).run() }
        }
        viewModel.cacheBuffer.syncArticleBrowseCount(bookId)
    }
}
