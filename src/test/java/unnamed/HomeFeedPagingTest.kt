package unnamed

import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 4's feed cache rules, through the home's own pager of a feed tab (HomeRepository.observeState: the remote
 * mediator writes the backend's pages into Room, the Room paging source shows them): a refresh stores page 2 as the
 * next page and the append continues from it; once a page comes back empty the stored end flag stops further appends
 * without a request.
 */
@RunWith(RobolectricTestRunner::class)
class HomeFeedPagingTest {
    @get:Rule
    internal val start = ConsentedStart()

    private val tab = HomeTab(1L, "热门", false)
    private var appendState: LoadState? = null

    @Test
    fun aFeedTabCachesTheBackendsPagesUnderItsRemoteKey() {
        start.openMain()
        val repository = SessionHandler.homeRepository()!!
        val owner = (repository.session.extras as MutableStateFlow<KeyChange>).value.key
        val feedKey = HomeTabKeyCompanion.fromTab(tab).key

        val first = page(repository)
        assertEquals(listOf("春季养生的五个习惯", "太极拳入门", "八段锦完整版", "精选内容"), first.snapshot().items.map { (it as HomeItem).title })
        val key = runBlocking { repository.localSource.getHomeFeedRemoteKey(owner, feedKey) }!!
        assertEquals(3, key.nextPageNo)
        assertTrue(key.endOfPaginationReached)

        // A new pager within the sync window shows the cache; its append stops at the end flag, the key unwritten.
        val second = page(repository)
        assertEquals(first.snapshot().items, second.snapshot().items)
        assertEquals(LoadState.NotLoading(true), appendState)
        assertEquals(key.updatedAt, runBlocking { repository.localSource.getHomeFeedRemoteKey(owner, feedKey) }!!.updatedAt)
    }

    @Test
    fun scrollingDownToTheNextPageKeepsTheUsersPlace() {
        val home = ConsentedStart.fragment(start.openMain("paging-user"), HomeFragment::class.java)!!
        var feed: TabFeedFragment? = null
        for (i in 0 until 150) {
            ConsentedStart.settle()
            feed = home.tabStates.values.singleOrNull() as TabFeedFragment?
            if (feed != null && feed.adapter.itemCount == 10) break
        }
        val list = feed!!.binding!!.recyclerView as RecyclerView
        // The user scrolls down until the product tab's second page comes in.
        for (i in 0 until 50) {
            if (feed.adapter.itemCount > 10) break
            list.scrollBy(0, 100)
            ConsentedStart.settle()
        }
        repeat(10) { ConsentedStart.settle() }
        assertEquals(11, feed.adapter.itemCount)
        assertTrue("the list went back to the top", list.canScrollVertically(-1))
    }

    @Suppress("UNCHECKED_CAST")
    private fun page(repository: HomeRepository): AsyncPagingDataDiffer<Any> {
        val differ = AsyncPagingDataDiffer(HomeItemDiff.INSTANCE as DiffUtil.ItemCallback<Any>, object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) {}
            override fun onRemoved(position: Int, count: Int) {}
            override fun onMoved(fromPosition: Int, toPosition: Int) {}
            override fun onChanged(position: Int, count: Int, payload: Any?) {}
        }, Dispatchers.Main, Dispatchers.Main)
        var refreshState: LoadState? = null
        differ.addLoadStateListener {
            refreshState = it.refresh
            appendState = it.append
        }
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch { repository.observeState(tab).collectLatest { differ.submitData(it as PagingData<Any>) } }
        for (i in 0 until 150) {
            ConsentedStart.settle()
            if (i > 10 && refreshState is LoadState.NotLoading && appendState == LoadState.NotLoading(true)) break
        }
        scope.cancel()
        return differ
    }
}
