/*
 * Builds coroutine bodies for a caller to launch. One collects one of several flows into a shared
 * channel. One loads a keyed list and drops outdated results. The other two each fetch one page,
 * add it to the activity's list and refresh its adapter. The page loaders share state on the
 * activity: the list, currentPage, hasMore, isLoading and loadJob. isLoading is cleared only while
 * loadJob is the job running that body.
 */
package unnamed

import com.brivelix.user.impl.ui.activity.UserMineFeedbackListActivity
import com.brivelix.user.impl.ui.activity.UserMineProductSupplementActivity
import com.wh.yuyabo.R
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow

// Collects one of the source flows; the last finished collector closes the channel.
internal fun collectFlowAt(
    flows: Array<out Flow<Any?>>,
    index: Int,
    remaining: AtomicInteger,
    channel: Channel<Any?>,
): suspend CoroutineScope.() -> Unit = {
    try {
        // The collector is given the shared channel and this flow's position in the array.
        flows[index].collect(IndexedChannelCollector(channel, index))
    } finally {
        // finally runs on normal end, failure or cancellation, so each collector decrements
        // exactly once; with three flows the channel closes on the third decrement.
        if (remaining.decrementAndGet() == 0) {
            channel.close()
        }
    }
}

// Results of an outdated request are dropped.
internal fun loadKeyedList(
    key: String,
    generation: Int,
    loader: KeyedListLoader,
): suspend CoroutineScope.() -> Unit = {
    runCatching {
        // runCatching also catches cancellation, so onFailure rethrows it rather than reporting it
        // as a load error.
        RemoteListSource.load(key)
    }.onSuccess { list ->
        if (generation == loader.loadGeneration) {
            loader.showList(list)
        }
    }.onFailure { error ->
        if (error is CancellationException) throw error
        // Stale failures are ignored the same way, so an old error cannot replace newer content.
        if (generation == loader.loadGeneration) {
            loader.showLoadError()
        }
    }
}

/**
 * Requests pages of 10 items. With no Job in the coroutine context the body does nothing, because
 * the job is needed for the loadJob comparison.
 */
internal fun loadFeedbackPage(
    activity: UserMineFeedbackListActivity,
    page: Int,
): suspend CoroutineScope.() -> Unit = {
    val job = this.coroutineContext[Job]
    if (job != null) {
        try {
            val result = activity.feedbackRepository.getFeedbackList(page, 10)
            // For an empty page only a toast is shown, and currentPage keeps its old value.
            if (result.list.isEmpty()) {
                ToastHelper.show(activity, R.string.user_mine_feedback_no_more_data, ToastLevel.INFO)
            } else {
                activity.feedbackList.addAll(result.list)
                val adapter = activity.feedbackAdapter
                // The adapter gets a snapshot of the whole accumulated list rather than only the
                // new page, and then the full list is redrawn.
                val items = activity.feedbackList.toList()
                adapter.items.clear()
                adapter.items.addAll(items)
                adapter.notifyDataSetChanged()
                activity.currentPage = page
            }
            // hasMore comes from the server even when the page is empty, so the load-more state
            // can switch off.
            activity.hasMore = result.hasMore
            activity.updateLoadMoreState()
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the job stops without showing a failure toast.
            throw e
        } catch (e: Exception) {
            ToastHelper.show(activity, R.string.user_mine_feedback_load_failed, ToastLevel.INFO)
        } finally {
            // Only the job that is still current clears the loading flag.
            if (activity.loadJob == job) {
                activity.isLoading = false
            }
        }
    }
}

/**
 * Same steps as the feedback loader, with pages of 20 and messages shown through the activity's
 * showToast.
 */
internal fun loadSupplementPage(
    activity: UserMineProductSupplementActivity,
    page: Int,
): suspend CoroutineScope.() -> Unit = {
    val job = this.coroutineContext[Job]
    if (job != null) {
        try {
            val result = activity.supplementRepository.getSupplementList(page, 20)
            if (result.list.isEmpty()) {
                activity.showToast(R.string.user_mine_product_supplement_no_more_data)
            } else {
                activity.supplementList.addAll(result.list)
                val adapter = activity.supplementAdapter
                val items = activity.supplementList.toList()
                adapter.items.clear()
                adapter.items.addAll(items)
                adapter.notifyDataSetChanged()
                activity.currentPage = page
            }
            activity.hasMore = result.hasMore
            activity.updateLoadMoreState()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            activity.showToast(R.string.user_mine_product_supplement_load_failed)
        } finally {
            // Only the job that is still current clears the loading flag.
            if (activity.loadJob == job) {
                activity.isLoading = false
            }
        }
    }
}
