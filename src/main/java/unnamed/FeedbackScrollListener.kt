package unnamed

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivelix.user.impl.ui.activity.UserMineFeedbackListActivity
import com.wh.yuyabo.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * Loads the next page of 10 records when the last three rows of the feedback list come into view,
 * while more pages remain and no load or reload runs.
 */
class FeedbackScrollListener(private val activity: UserMineFeedbackListActivity) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy <= 0 || !activity.hasMore || activity.loadingMore || activity.reloading) {
            return
        }
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        if (layoutManager.childCount + layoutManager.findFirstVisibleItemPosition() < layoutManager.itemCount - 3) {
            return
        }
        // Set before the launch, so further scroll events return early.
        activity.loadingMore = true
        val nextPage = activity.page + 1
        activity.loadJob = activity.lifecycleScope.launch {
            try {
                val page = activity.repository.loadFeedbackPage(nextPage, 10)
                if (page.items.isEmpty()) {
                    ToastHelper.show(activity, R.string.user_mine_feedback_no_more_data, StatusLevel.INFO)
                } else {
                    activity.records.addAll(page.items)
                    val adapter = activity.adapter
                    adapter.items.clear()
                    adapter.items.addAll(activity.records)
                    adapter.notifyDataSetChanged()
                    // The page number advances only when its page returned items.
                    activity.page = nextPage
                }
                activity.hasMore = page.hasMore
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                ToastHelper.show(activity, R.string.user_mine_feedback_load_failed, StatusLevel.INFO)
            } finally {
                activity.loadingMore = false
            }
        }
    }
}
