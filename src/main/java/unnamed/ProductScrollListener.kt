package unnamed

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivelix.user.impl.ui.activity.UserMineProductSupplementActivity
import com.wh.yuyabo.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * Loads the next page of 20 products when the last three rows of the supplement list come into
 * view, while more pages remain and no load runs.
 */
class ProductScrollListener(private val activity: UserMineProductSupplementActivity) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy <= 0 || !activity.hasMore || activity.loading) {
            return
        }
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        if (layoutManager.childCount + layoutManager.findFirstVisibleItemPosition() < layoutManager.itemCount - 3) {
            return
        }
        // Set before the launch, so further scroll events return early.
        activity.loading = true
        val nextPage = activity.page + 1
        activity.loadJob = activity.lifecycleScope.launch {
            try {
                val page = activity.repository.loadSupplementPage(nextPage, 20)
                if (page.list.isEmpty()) {
                    activity.showToast(R.string.user_mine_product_supplement_no_more_data)
                } else {
                    activity.products.addAll(page.list)
                    val adapter = activity.adapter
                    adapter.items.clear()
                    adapter.items.addAll(activity.products)
                    adapter.notifyDataSetChanged()
                    // The page number advances only when its page returned items.
                    activity.page = nextPage
                }
                activity.hasMore = page.hasMore
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                activity.showToast(R.string.user_mine_product_supplement_load_failed)
            } finally {
                activity.loading = false
            }
        }
    }
}
