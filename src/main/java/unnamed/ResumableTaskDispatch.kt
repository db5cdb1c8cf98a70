package unnamed

import com.brivelix.auth.impl.ui.activity.AuthCurrentMobileBindingActivity
import com.brivelix.content.detail.impl.ui.video.VideoFullscreenPlayActivity
import com.brivelix.earn.impl.ui.activity.EarnMealActivity
import com.brivelix.iot.scale.impl.ui.activity.ScaleDeviceManageActivity
import com.brivelix.iot.scale.impl.ui.activity.ScaleScanActivity
import com.brivelix.iot.scale.impl.ui.activity.ScaleWeighingActivity
import com.brivelix.user.impl.ui.activity.UserMineCollectionActivity
import com.brivelix.user.impl.ui.activity.UserMineFeedbackDetailActivity
import com.brivelix.user.impl.ui.activity.UserMineProfileActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow

/**
 * The suspend body a launch (or withContext) runs, chosen by kind: each kind runs the top-level
 * function of ResumableTask.kt at that position (5 is loginCountdown of the SMS login view model)
 * with [target] as its argument.
 */
class ResumableTask(
    private val kind: Int,
    private val target: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Any?) -> Any? {

    /** The kinds whose function takes no argument. */
    constructor(kind: Int, completion: Continuation<*>?) : this(kind, null, completion)

    /** As a suspend block it also serves withContext, which hands in its scope (unused). */
    override suspend fun invoke(scope: Any?): Any? = run()

    @Suppress("UNCHECKED_CAST")
    private suspend fun run(): Any? = when (kind) {
        0 -> startupRecovery(target as AnalyticsEventPipeline)
        1 -> reloadSharedState()
        2 -> downloadUpdate(target as UpdateDialogFragment)
        3 -> bindMobileCountdown(target as BindMobileViewModel)
        4 -> collectSmsState(target as AuthCurrentMobileBindingActivity)
        5 -> loginCountdown(target as SmsLoginViewModel)
        6 -> invokeCallback(target as suspend () -> Unit)
        7 -> loadFromRepository(target as DataRepository)
        8 -> pollEarnTimer(target as EarnMealActivity)
        9 -> runBackgroundTask(target as ThreadTask)
        10 -> showAdDialog(target as AdLoadingDialog)
        11 -> drainFlow(target as Flow<*>)
        12 -> loadHomeOperationConfig(target as HomeConfigSource)
        13 -> observeLoadStates(target as TabFeedFragment)
        14 -> runRefresh(target as RefreshController)
        15 -> loadScaleRename(target as ScaleDeviceManageActivity)
        16 -> scaleScanResume(target as ScaleScanActivity)
        17 -> weighingLoop(target as ScaleWeighingActivity)
        18 -> refreshTenant(target as SyncRequest)
        19 -> unbindDeviceInfo(target as SdkInitializer)
        20 -> refreshCollection(target as UserMineCollectionActivity)
        21 -> loadFeedbackDetail(target as UserMineFeedbackDetailActivity)
        22 -> profileSessionCollect(target as UserMineProfileActivity)
        23 -> loadLoadingState(target as LoadingViewModel)
        24 -> startSdk(target as AppInitializer)
        25 -> collectStateHolder(target as VideoFullscreenPlayActivity)
        26 -> collectDefault(target as StateHolder)
        else -> error("ResumableTask kind $kind")
    }
}
