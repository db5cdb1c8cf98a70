/*
 * Collects the binding view model's one-off effects while the activity is at least started, and
 * turns each into a toast, a move to the next page or a cancelled binding. repeatOnLifecycle
 * suspends observe until the lifecycle is destroyed, so the caller must launch it from a
 * coroutine.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.brivelix.auth.impl.ui.activity.AuthCurrentMobileBindingActivity

class AuthMobileBindingObserver(
    private val activity: AuthCurrentMobileBindingActivity,
) {
    suspend fun observe() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            activity.authMobileBindingViewModel.events.collect { event ->
                when (event) {
                    is AuthMobileBindingEffect.ShowMessage -> ToastHelper.showToast(activity, event.message)
                    AuthMobileBindingEffect.NavigateToNextPage -> {
                        // The masked phone is read from the current state once and passed to both
                        // manager calls, so completion and cleanup name the same session.
                        val phone = activity.authMobileBindingViewModel.value.maskedPhone
                        AuthLoginManager.emitBindingCompleted(phone = phone)
                        AuthLoginManager.onUserActivityDestroyed(phone = phone)
                        RouterHelper.routeTo(
                            request = AuthMobileBindingRoutes.nextRoute(remindQuit = activity.quitFlag),
                            navigator = ActivityNavigator(activity),
                        )
                        // Finishing comes after routing, so the next page is already started when
                        // this page leaves the back stack.
                        activity.finish()
                    }
                    AuthMobileBindingEffect.NavigateBack ->{
                        // When judgeCanQuitLogin is false the back request is ignored: no
                        // cancellation is emitted and the page stays open.
                        if (activity.judgeCanQuitLogin) {
                            AuthLoginManager.emitBindingCancelled(phone = activity.authMobileBindingViewModel.value.maskedPhone)
                            activity.finish()
                        }
                    }
                }
            }
        }
    }
}
