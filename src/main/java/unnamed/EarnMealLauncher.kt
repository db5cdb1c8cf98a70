/*
 * Runs one earn-page action chosen by switchId: 0 checks login, tenant session and chest quota and
 * then shows the chest dialog, 1 signs in, 2 plays a rewarded video after a withdraw precheck, and
 * any other value opens the meal activity. invoke delegates to run, so the launcher can be used
 * wherever a suspend () -> Unit is expected. The chest path builds three helper objects from the
 * fragment and passes them with the chest data to TreasureDialogLambda, which waits inside
 * coroutineScope, so checkEntry returns only after the dialog closes.
 */
package unnamed

import android.content.Intent
import com.brivelix.earn.impl.ui.activity.EarnMealActivity
import com.wh.yuyabo.R
import kotlin.coroutines.resume
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 赚钱页的挂起操作：按 switchId 执行宝箱入口、签到、激励视频或进入餐补页。
 */
class EarnMealLauncher(
    val fragment: EarnFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    val switchId: Int,
) : suspend () -> Unit {

    override suspend fun invoke() {
        run()
    }

    /**
     * Every branch yields Unit; invoke discards the result, so the Any? type only matters to
     * direct callers of run.
     */
    suspend fun run(): Any? {
        return when (switchId) {
            0 -> checkEntry()
            1 -> {
                fragment.signIn()
                Unit
            }
            2 -> launchRewardVideo()
            else -> launchMeal()
        }
    }

    private suspend fun checkEntry(): Any? {
        // A false login check ends the action with no message; only the tenant and quota checks
        // below show a toast.
        if (!fragment.ensureLoggedIn()) return Unit
        val hasTenantSession = AsterManager.instance.getCapability(SessionManager::class.java) != null
        // Both a SessionManager capability and a resolved current session are needed; missing
        // either shows the tenant-required toast.
        if (!hasTenantSession || LockedSessionCache.resolveCurrent() == null) {
            fragment.showToast(fragment.getString(R.string.earn_tenant_required))
            return Unit
        }
        // A missing page, features or chestTask ends the action silently.
        val treasure = fragment.viewModel().stateFlow.value.page?.features?.chestTask ?: return Unit
        if (treasure.enabled != true) return Unit
        // A null dailyDisplayLimit defaults to 1 and counts as available, while 0 or a negative
        // limit does not.
        val dailyHas = (treasure.enabled == true) && (treasure.dailyDisplayLimit ?: 1) > 0
        // 广告剩余次数为空或 -1 时视为不限
        val adHas = (treasure.enabled == true) &&
            treasure.adRewardRemainingCount.let { it == null || it == -1 || it > 0 }
        // Either quota is enough: limit 0 with 3 ads remaining still opens the dialog, but limit 0
        // with 0 ads remaining shows the exhausted toast.
        if (!dailyHas && !adHas) {
            fragment.showToast(fragment.getString(R.string.earn_treasure_exhausted))
            return Unit
        }
        val context = fragment.requireContext()
        val suspendAction = SuspendTaskContinuation(fragment, null, null, 23)
        val callback = SwitchCallback(15, fragment, treasure)
        val treasureAction = CoroutineTask(fragment, treasure, null, 9)
        // coroutineScope returns only after the lambda and every coroutine launched in its scope
        // complete, so this call suspends until the dialog is dismissed.
        coroutineScope(TreasureDialogLambda(context, treasure, suspendAction, callback, treasureAction, null))
        return Unit
    }

    private suspend fun launchRewardVideo(): Any? {
        // A null precheck result skips the video; otherwise it becomes the video config.
        val withdraw = fragment.precheckWithdraw() ?: return Unit
        fragment.playRewardVideo("earn_rewarded", config = withdraw)
        return Unit
    }

    private suspend fun launchMeal(): Any? {
        if (fragment.ensureLoggedIn()) {
            // pendingReturnRefresh is set only when login succeeds, just before the activity starts.
            fragment.pendingReturnRefresh = true
            fragment.startActivity(Intent(fragment.requireContext(), EarnMealActivity::class.java))
        }
        return Unit
    }
}

/** Shows the treasure chest dialog in the caller's scope, which lasts while the dialog shows and its claim and video jobs run. */
internal class TreasureDialogLambda(
    private val context: android.content.Context,
    private val treasure: EarnFeatureDetailResp,
    private val awardCallback: SuspendTaskContinuation,
    private val resultSaver: SwitchCallback,
    private val rewardTracker: CoroutineTask,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val binding = EarnTreasureBinding.inflate(android.view.LayoutInflater.from(context))
        val dialog = EarnTreasureDialog(context, binding, treasure, scope, awardCallback, resultSaver, rewardTracker)
        // The dismiss listener is set before show, so the coroutine resumes once the dialog is
        // dismissed.
        suspendCancellableCoroutine<Unit> { shown ->
            dialog.setOnDismissListener { shown.resume(Unit) }
            dialog.show()
        }
    }
}
