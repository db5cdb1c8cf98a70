package unnamed

import com.brivelix.auth.impl.ui.activity.AuthSmsLoginActivity
import com.brivelix.earn.impl.ui.activity.EarnDetailsActivity

/**
 * The suspend block an earn page's click launches, chosen by kind: 4 opens the earn details page
 * named by argument ("wallet" or "withdraw") once the user is logged in (target is the
 * EarnFragment).
 */
class MultiStepCoroutine(
    private val target: Any?,
    private val argument: Any?,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        when (kind) {
            4 -> (target as EarnFragment).openDetailsAfterLogin(argument as String)
            else -> error("MultiStepCoroutine kind $kind")
        }
    }
}

// EarnEntranceRepository.removeStaleAnalyticsEvents (drops queued analytics events of priority 8 and up): private, called nowhere;
// EarnEntranceRepository.analyticsEventDao, AnalyticsEventDaoImpl and AnalyticsEvent.priority exist nowhere; left out

// AuthSmsLoginActivity.reopenSmsLogin (reopens the login page for a phone number): private, called nowhere; AuthProtocolProvider exists nowhere; left out

suspend fun ContentDetailFetcher.reportCourseProgress(request: CourseProgressRequest): Boolean =
    remote.updateCourseProgress(request).code == 0

suspend fun ContentDetailFetcher.reportVideoProgress(request: VideoProgressReq): Boolean =
    remote.updateVideoProgress(request).code == 0

private suspend fun EarnFragment.openDetailsAfterLogin(projectId: String) {
    if (!ensureLoggedIn()) {
        return
    }
    // The flag is set only after login succeeds, and before the details screen starts.
    pendingReturnRefresh = true
    startActivity(EarnDetailsActivity.createIntent(requireContext(), projectId, null))
}

private suspend fun EarnFragment.showRewardGuideIfNeeded(detail: EarnFeatureDetailResp) {
    if (
        !CenterDialog.FACTORY.showParticipationGuide(
            context = requireContext(),
            reward = detail.rewardCoinAmount
        )
    ) {
        return
    }
    // The reward video plays only when the guide dialog returned true and precheckWithdraw gave a
    // non-null result.
    precheckWithdraw() ?: return
    playRewardVideo("earn_popup_guide_reward_video")
}

// FlowEmitter.emitPendingValue / TextTaskRunner.processText: private, called nowhere; FlowEmitter, FlowSymbols, TextTaskRunner exist nowhere; left out

// TenantPageSource.loadFirstPage (tenant page 1 of 20, optional tenantIds) and UserMineRepository.loadMineProfile (mine profile
// with a logged failure): private, called nowhere; TenantPageSource, TenantFilter, PageApi, MineProfile, MineService exist nowhere; left out
