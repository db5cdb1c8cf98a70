/*
 * Loads one page of search results and writes the outcome into the view model's shared uiState and
 * page counter. A first-page load resets the state to loading, fetches with reset = true and
 * replaces the items. A next-page load sets isLoadingMore, fetches with reset = false and appends
 * the items. Any result or failure whose requestId no longer equals viewModel.searchId is dropped,
 * so only the latest search writes state.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Fetches a page of life-search results and applies it to the view model's state. */
class LifeSearchPageLoader(
    private val viewModel: SearchViewModel,
    private val query: String,
    private val requestId: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    kind: Int,
) : suspend (CoroutineScope) -> Unit {
    /** Kind 0 loads the next page (scrolling); any other kind loads the first page of a search. */
    private val isFirstPage = kind != 0

    /**
     * The scope argument is ignored; the work runs in the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        if (isFirstPage) search() else loadMore()
    }

    private suspend fun search() {
        viewModel.uiState.update {
            it.copy(
                keyword = query,
                isSearchMode = true,
                isLoading = true,
                isLoadingMore = false,
                hasMore = false,
                resultItems = emptyList(),
                errorMessage = null,
            )
        }

        // runCatching also catches cancellation, which is why the failure handler rethrows it.
        runCatching { viewModel.fetchPage(query, reset = true, searchId = requestId) }
            .onSuccess { result ->
                if (requestId != viewModel.searchId) return
                val p = result
                // The page counter advances only for the current search, so a stale response
                // cannot shift the next load-more request.
                viewModel.page = p.nextPageNo
                viewModel.uiState.update {
                    it.copy(
                        isLoading = false,
                        resultItems = p.items,
                        hasMore = p.hasMore,
                        errorMessage = null,
                    )
                }
            }
            .onFailure { error -> failSearch(error) }
    }

    private suspend fun failSearch(error: Throwable) {
        // Rethrowing lets the coroutine cancel instead of showing a cancelled search as an error.
        if (error is CancellationException) throw error
        if (requestId != viewModel.searchId) return
        // The error is logged only when at least one sink accepts ERROR for this tag.
        val loggers = Quill.sinksFor(LogLevel.ERROR, "LifeSearchViewModel")
        if (loggers.isNotEmpty()) {
            Quill.dispatch(loggers, LogLevel.ERROR, "LifeSearchViewModel", error, "Search life page failed.")
        }
        viewModel.uiState.update {
            it.copy(
                isLoading = false,
                resultItems = emptyList(),
                hasMore = false,
                errorMessage = error.message,
            )
        }
    }

    private suspend fun loadMore() {
        viewModel.uiState.update { it.copy(isLoadingMore = true) }

        // The next request asks for the page after the last one shown.
        runCatching { viewModel.fetchPage(query, reset = false, searchId = requestId) }
            .onSuccess { result ->
                val p = result
                if (requestId != viewModel.searchId) return
                viewModel.page = p.nextPageNo
                viewModel.uiState.update {
                    // Items are appended, not replaced: 20 shown plus a 10-item page gives 30.
                    it.copy(
                        isLoadingMore = false,
                        resultItems = it.resultItems + p.items,
                        hasMore = p.hasMore,
                        errorMessage = null,
                    )
                }
            }
            .onFailure { error -> failMore(error) }
    }

    private fun failMore(error: Throwable) {
        if (error is CancellationException) throw error
        if (requestId != viewModel.searchId) return
        val loggers = Quill.sinksFor(LogLevel.ERROR, "LifeSearchViewModel")
        if (loggers.isNotEmpty()) {
            Quill.dispatch(loggers, LogLevel.ERROR, "LifeSearchViewModel", error, "Load more life search failed.")
        }
        // Existing items stay, but hasMore becomes false, which blocks further automatic paging.
        viewModel.uiState.update {
            it.copy(
                isLoadingMore = false,
                hasMore = false,
                errorMessage = error.message,
            )
        }
        // failMore is not suspending, and events.send is, so the toast is sent from a new
        // coroutine in viewModelScope.
        viewModel.viewModelScope.launch {
            viewModel.events.send(ShowToastEffect("加载失败，请重试"))
        }
    }
}
