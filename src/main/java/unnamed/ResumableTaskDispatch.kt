package unnamed

import com.brivelix.auth.impl.ui.activity.AuthCurrentMobileBindingActivity
import com.brivelix.content.detail.impl.ui.video.VideoFullscreenPlayActivity
import com.brivelix.earn.impl.ui.activity.EarnMealActivity
import com.brivelix.iot.scale.impl.ui.activity.ScaleDeviceManageActivity
import com.brivelix.iot.scale.impl.ui.activity.ScaleScanActivity
import com.brivelix.iot.scale.impl.ui.activity.ScaleWeighingActivity
import com.brivelix.user.impl.ui.activity.UserMineCollectionActivity
import com.brivelix.user.impl.ui.activity.UserMineFeedbackDetailActivity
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
        // kind 0: created nowhere; left out (see ResumableTask.kt)
        1 -> reloadSharedState()
        2 -> downloadUpdate(target as UpdateDialogFragment)
        3 -> bindMobileCountdown(target as BindMobileViewModel)
        4 -> collectSmsState(target as AuthCurrentMobileBindingActivity)
        5 -> loginCountdown(target as SmsLoginViewModel)
        6 -> invokeCallback(target as suspend () -> Unit)
        // kind 7: created nowhere; left out (see ResumableTask.kt)
        8 -> pollEarnTimer(target as EarnMealActivity)
        9 -> runBackgroundTask(target as ThreadTask)
        // kind 10: created nowhere; left out (see ResumableTask.kt)
        11 -> drainFlow(target as Flow<*>)
        // kind 12: created nowhere; left out (see ResumableTask.kt)
        13 -> observeLoadStates(target as TabFeedFragment)
        // kind 14: created nowhere; left out (see ResumableTask.kt)
        15 -> loadScaleRename(target as ScaleDeviceManageActivity)
        16 -> scaleScanResume(target as ScaleScanActivity)
        17 -> weighingLoop(target as ScaleWeighingActivity)
        // kind 18: created nowhere; left out (see ResumableTask.kt)
        // kind 19: created nowhere; left out (see ResumableTask.kt)
        20 -> refreshCollection(target as UserMineCollectionActivity)
        21 -> loadFeedbackDetail(target as UserMineFeedbackDetailActivity)
        // kind 22: created nowhere; left out (see ResumableTask.kt)
        23 -> loadLoadingState(target as LoadingViewModel)
        24 -> startSdk(target as AppInitializer)
        25 -> collectStateHolder(target as VideoFullscreenPlayActivity)
        26 -> collectDefault(target as StateHolder)
        else -> error("ResumableTask kind $kind")
    }
}
