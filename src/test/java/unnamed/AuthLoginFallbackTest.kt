/*
 * Puts a login transaction on AuthLoginManager, bound to a throwaway activity, then calls
 * confirmSmsFallback with a continuation that does nothing. It checks that the SMS login activity
 * starts for the same session id and that the reason is shown as a toast. The finally block calls
 * finishSession so the manager's shared transaction does not carry over into later tests.
 */
package unnamed

import android.app.Activity
import java.lang.ref.WeakReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** One-click login can't go on: the SMS login page of the same transaction takes over. */
@RunWith(RobolectricTestRunner::class)
class AuthLoginFallbackTest {

    @Test
    fun smsLoginPageTakesOverWithTheReason() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        AuthLoginManager.currentTransaction =
            LoginTransaction("t1", WeakReference(host), host.javaClass, WeakReference(host.application))
        try {
            // The continuation ignores any resumption, so only the value returned straight away is
            // checked; true means the fallback went ahead.
            val result = AuthLoginManager.confirmSmsFallback("One-click login is unavailable.", Continuation(EmptyCoroutineContext) {})

            assertEquals(true, result)
            val started = shadowOf(host).nextStartedActivity
            assertEquals("com.brivelix.auth.impl.ui.activity.AuthSmsLoginActivity", started.component?.className)
            assertEquals("t1", started.getStringExtra(AuthLoginManager.EXTRA_SESSION_ID))
            assertEquals("One-click login is unavailable.", ShadowToast.getTextOfLatestToast())
        } finally {
            AuthLoginManager.finishSession("t1")
        }
    }
}
