/*
 * Runs one splash startup step picked by variant. Variant 0 goes on to the main screen once the
 * activity allows it, choosing openMain or navigateToMain by showAd. Any other variant first
 * starts SDK initialization. It then either initializes the ad SDK with a callback dispatcher or,
 * when ads are off, goes straight to the main screen.
 */
package unnamed

import com.brivelix.yuehome.SplashActivity
import com.brivelix.yuehome.ad.tobid.TobidInitializer
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class SplashStartupLambda(
    private val activity: SplashActivity,
    private val showAd: Boolean,
    private val variant: Int
) : suspend (CoroutineScope) -> Unit {
    /** As ContinuationDispatcher kind 4 launches it after the ad SDK's init callback (completion unused). */
    constructor(
        activity: SplashActivity,
        showAd: Boolean,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
        variant: Int,
    ) : this(activity, showAd, variant)

    /**
     * Lets the object be launched as a coroutine block; the scope argument is ignored.
     */
    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()

    suspend fun invokeSuspend() {
        when (variant) {
            0 -> {
                val defaultIndex = SplashActivity.DEFAULT_INDEX
                // canProceed gates navigation; when it returns false, this step does nothing.
                if (activity.canProceed()) {
                    if (showAd) {
                        SplashActivity.openMain(activity)
                    } else {
                        activity.navigateToMain(false)
                    }
                }
            }
            else -> {
                val application = activity.application
                SdkInitializer2.startInit(application)
                if (showAd) {
                    val defaultIndex = SplashActivity.DEFAULT_INDEX
                    val adApplication = activity.application
                    // The dispatcher receives the ad initializer's boolean and optional message
                    // result, and this branch does no navigation of its own.
                    val callback = ContinuationDispatcher(activity, 4)
                    @Suppress("UNCHECKED_CAST")
                    TobidInitializer.initialize(adApplication, callback = callback as (Boolean, String?) -> Unit)
                } else {
                    val defaultIndex = SplashActivity.DEFAULT_INDEX
                    // Without ads, openMain is used directly, after the same canProceed check as
                    // variant 0.
                    if (activity.canProceed()) {
                        SplashActivity.openMain(activity)
                    }
                }
            }
        }
    }
}
