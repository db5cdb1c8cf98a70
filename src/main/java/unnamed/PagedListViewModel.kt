package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A content's list loaded page by page: the last page loaded, the total pages the server reports,
 * the items so far, the state shown and the one-off events (WXEntryHandler mode 0 loads a page).
 */
class PagedListViewModel(@JvmField val repository: PagedListRepository, @JvmField val contentId: Long) : ViewModel() {
    val uiState = MutableStateFlow(PagedListUiState())
    val events = MutableSharedFlow<Any>(extraBufferCapacity = 1)
    var currentPage = 0
    var totalPages = 0
    val items = ArrayList<Any?>()

    fun setState(state: PagedListUiState) {
        uiState.value = state
    }
}

data class PagedListUiState(val items: List<Any?> = emptyList(), val loadMore: LoadMoreState? = null)

data class LoadMoreState(val isLoading: Boolean = false)

/** One page of a content's list and the total pages. */
data class PagedListPage(val totalPages: Int, val list: List<Any?>)

fun interface PagedListRepository {
    suspend fun fetchPage(contentId: Long, page: Int): Result<PagedListPage>
}

/** Loading the next page failed. */
object LoadMoreFailedEvent
