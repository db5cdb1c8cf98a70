package unnamed

import androidx.room.util.performSuspending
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

@Suppress("UNCHECKED_CAST")
private suspend fun EarnEntranceRepository.removeStaleAnalyticsEvents(): Int {
    val events = performSuspending(
        (analyticsEventDao as AnalyticsEventDaoImpl).database,
        true,
        false,
        AnalyticsEventQuery(2)
    ) as Iterable<AnalyticsEvent>
    // Only events with priority 8 or higher are removed. The returned count is the number passed
    // for removal.
    val staleEvents = events.filter { it.priority >= 8 }
    removeEventsById(staleEvents)
    return staleEvents.size
}

private suspend fun AuthSmsLoginActivity.reopenSmsLogin(phoneNumber: String) {
    AuthProtocolProvider.reopenLoginPage(this, phoneNumber)
}

suspend fun ContentDetailFetcher.reportCourseProgress(request: CourseProgressRequest): Boolean =
    remote.submitCourseProgress(request)

suspend fun ContentDetailFetcher.reportVideoProgress(request: VideoProgressReq): Boolean =
    remote.submitVideoProgress(request)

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
    val withdraw = precheckWithdraw() ?: return
    playRewardVideo("earn_popup_guide_reward_video", config = withdraw)
}

// Emits the pending value (mapping the null placeholder back to null) and clears it.
private suspend fun FlowEmitter.emitPendingValue(holder: ValueHolder) {
    val pending = holder.value
    emit(if (pending === FlowSymbols.NULL_VALUE) null else pending)
    // The value is cleared only after emit returns, so if emit throws, the value stays pending.
    holder.value = null
}

private suspend fun TextTaskRunner.processText(text: String) {
    process(text)
}

private suspend fun TenantPageSource.loadFirstPage(filter: TenantFilter): Any? {
    // This always asks for page 1 with 20 items. tenantIds is added only when it is not blank.
    val params = mutableMapOf(
        "displayPage" to 1.toString(),
        "pageNo" to 1.toString(),
        "pageSize" to 20.toString()
    )
    val tenantIds = filter.tenantIds.takeIf { !StringUtils.isBlank(it) }
    if (tenantIds != null) {
        params["tenantIds"] = tenantIds
    }
    return (api as PageApi).fetchPage(params)
}

private suspend fun UserMineRepository.loadMineProfile(): MineProfile? {
    // A failure in either the request or the mapping ends up as a null result after logging.
    val result = runCatching {
        val response = (apiProvider.service as MineService).fetchMineProfile()
        toMineProfile(response)
    }
    val failure = result.exceptionOrNull()
    if (failure != null) {
        val sinks = Quill.sinksFor(LogLevel.WARN, "UserMineRepository")
        if (sinks.isNotEmpty()) {
            // Building the message can itself throw. In that case the supplier error is logged
            // with the original failure attached as suppressed, and the normal message is skipped.
            val message = try {
                "Load mine profile failed. " + describeError(failure)
            } catch (supplierError: Throwable) {
                Quill.addSuppressed(supplierError, failure)
                Quill.dispatch(
                    sinks,
                    LogLevel.WARN,
                    "UserMineRepository",
                    supplierError,
                    "Quill message supplier failed. Original throwable is attached as suppressed."
                )
                null
            }
            if (message != null) {
                Quill.dispatch(sinks, LogLevel.WARN, "UserMineRepository", failure, message)
            }
        }
    }
    return result.getOrNull()
}
