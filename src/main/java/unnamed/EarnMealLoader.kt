/*
 * Runs one load of the meal-subsidy page for EarnMealActivity and keeps its results in the
 * activity's fields (rewardReady, items, pendingJob). It disables the handler button, fetches the
 * feature config and picks a meal period. If asked, it plays a reward video for that period and
 * fetches the config again after a reward. Last, it scrolls the list to the period that holds the
 * current minute. A failure other than cancellation becomes an error toast, and the finally step
 * always clears pendingJob and refreshes the list.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.brivelix.earn.impl.ui.activity.EarnMealActivity
import com.brivelix.earn.impl.ui.view.EarnMealButtonLayout
import com.wh.yuyabo.R
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

internal class EarnMealLoader(
    private val activity: EarnMealActivity,
    private val mealPeriod: MealPeriodResp?,
    private val showReward: Boolean,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The class is itself a suspend (CoroutineScope) -> Unit, so an instance can be passed as a
     * coroutine block. The scope is ignored.
     */
    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        (activity.binding.handler as EarnMealButtonLayout).isEnabled = false
        activity.hideHighlight()
        try {
            // verifyAccount runs before the first request and again after each suspending call, so
            // every check sees the session as it is after that wait.
            CashoutManager.verifyAccount(activity.sessionKey)

            val nextMealRepo = activity.stateHolder
            val features = RewardAdClient.unwrapNonNull(nextMealRepo.api.getFeatureConfig())
            CashoutManager.verifyAccount(activity.sessionKey)
            // Only an explicit true counts. A missing mealTask or a null enabled leaves
            // rewardReady false and the list empty.
            activity.rewardReady = features.mealTask?.enabled == true
            activity.items = if (activity.rewardReady) {
                features.mealTask?.participationPeriods.orEmpty()
            } else {
                emptyList()
            }

            // A requested period must match both startTime and endTime, have completed exactly
            // false and contain the current minute. A null completed rules it out here but counts
            // as open in the other branch.
            val selected = if (mealPeriod != null) {
                activity.items.firstOrNull { period ->
                    period.startTime == mealPeriod.startTime &&
                        period.endTime == mealPeriod.endTime &&
                        period.completed == false &&
                        ImageLoader.isInPeriod(period, EarnMealActivity.currentMinuteOfDay())
                }
            } else {
                activity.items.firstOrNull { period ->
                    period.completed != true &&
                        ImageLoader.isInPeriod(period, EarnMealActivity.currentMinuteOfDay())
                }
            }

            // Under showReward, this branch and the next are exact complements: either the
            // unavailable toast shows or the reward video is requested, never both. Without
            // showReward, neither runs.
            if (showReward && (!activity.rewardReady || selected == null)) {
                ToastHelper.show(
                    activity,
                    activity.getString(R.string.earn_meal_period_unavailable),
                    StatusLevel.INFO
                )
            }

            if (showReward && activity.rewardReady && selected != null) {
                val rewarded = MealVideoRewardClient(activity, activity.stateHolder).requestEarnReward(
                    "earn_meal_subsidy_reward_video",
                    selected
                )
                CashoutManager.verifyAccount(activity.sessionKey)
                // An unrewarded or failed video keeps the items from the first fetch.
                if (rewarded) {
                    // Reload the periods so the reward state shown is up to date
                    val nextRewardRepo = activity.stateHolder
                    val refreshedFeatures = RewardAdClient.unwrapNonNull(nextRewardRepo.api.getFeatureConfig())
                    CashoutManager.verifyAccount(activity.sessionKey)
                    activity.rewardReady = refreshedFeatures.mealTask?.enabled == true
                    activity.items = if (activity.rewardReady) {
                        refreshedFeatures.mealTask?.participationPeriods.orEmpty()
                    } else {
                        emptyList()
                    }
                }
            }

            val minuteOfDay = EarnMealActivity.currentMinuteOfDay()
            // The list scrolls to the first period containing the current minute, whether
            // completed or not. An index of -1 (no such period) skips the scroll, and post defers
            // it to a later pass on the UI thread.
            val currentIndex = (activity.items as List<MealPeriodResp>).indexOfFirst { ImageLoader.isInPeriod(it, minuteOfDay) }
            if (currentIndex >= 0) {
                (activity.binding.builder as RecyclerView).post {
                    (activity.binding.builder as RecyclerView).scrollToPosition(currentIndex)
                }
            }
        } catch (ex: Exception) {
            // Rethrowing keeps coroutine cancellation propagating instead of showing it as a load
            // error.
            if (ex is CancellationException) throw ex
            // The endpoint of an EarnRequestException is the message if it is non-null. Otherwise
            // the generic load-error string is used.
            val message = when (ex) {
                is EarnRequestException -> ex.endpoint
                else -> null
            } ?: activity.getString(R.string.earn_load_error)
            ToastHelper.showError(activity, message)
        } finally {
            // This runs on success, error and cancellation alike, so pendingJob never outlives the
            // load.
            activity.pendingJob = null
            activity.refreshMealList()
        }
    }
}
