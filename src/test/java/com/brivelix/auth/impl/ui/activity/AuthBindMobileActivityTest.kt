/*
 * Drives a WeChat login's bind-mobile step end to end against the test backend. A bare activity
 * hosts a login transaction, and a pending bind context is cached under the id the flow starts
 * with. The launch action's started intent then builds the bind page. The test fills the number
 * and sends a code, then submits the code the backend recorded for that number. It waits until the
 * manager has no transaction left, then checks the signed-in mobile and that the page closes.
 */
package com.brivelix.auth.impl.ui.activity

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.widget.EditText
import com.wh.yuyabo.BackendRule
import com.wh.yuyabo.R
import java.lang.ref.WeakReference
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AuthLoginManager
import unnamed.AuthPendingBindMobileContext
import unnamed.CenterSessionManager
import unnamed.LoginTransaction
import unnamed.StartBindMobileAction
import unnamed.TimedCache

/**
 * Job 12, mobile binding: the login's binding step opens the bind-mobile page for its pending WeChat
 * user; the number gets its SMS code, the code the backend sent binds it (wx-bind-mobile), the user is signed in
 * with that number and the login ends.
 */
@RunWith(RobolectricTestRunner::class)
class AuthBindMobileActivityTest {
    @get:Rule
    val backend = BackendRule()

    @After
    fun stop() {
        // Ends any login a failed run left open, because currentTransaction is held by the shared
        // manager and not by the test.
        AuthLoginManager.currentTransaction?.let { AuthLoginManager.finishSession(it.id) }
    }

    @Test
    fun bindingPageBindsTheNumberAndSignsIn() {
        backend.initCenterSession(RuntimeEnvironment.getApplication())
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        AuthLoginManager.currentTransaction = LoginTransaction("t-bind", WeakReference(host), host.javaClass, WeakReference(host.application))
        // The pending context expires 60 s after now on the elapsed clock, and its key matches the
        // id passed to startBindingFlow.
        TimedCache.cache["bind-1"] = AuthPendingBindMobileContext("wx-code-7", SystemClock.elapsedRealtime() + 60_000)
        runBlocking {
            AuthLoginManager.startBindingFlow("t-bind", "bind-1")
            // Runs the launch action as a suspend block on runBlocking's scope, so the bind page's
            // intent is recorded as the host's next started activity.
            @Suppress("UNCHECKED_CAST")
            (StartBindMobileAction("t-bind", host, "bind-1", null) as suspend CoroutineScope.() -> Any?).invoke(this)
        }
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(AuthBindMobileActivity::class.java.name, intent.component?.className)

        val page = Robolectric.buildActivity(AuthBindMobileActivity::class.java, intent).setup().get()
        page.findViewById<EditText>(R.id.auth_bind_mobile_phone).setText("13900139000")
        // Runs the work the text change posted on the paused main looper before the send button is
        // clicked.
        idle()
        page.findViewById<android.view.View>(R.id.auth_bind_mobile_send_code).performClick()
        // The backend holds a code for the number only once the send job has finished.
        waitFor { page.viewModel.sendCodeJob?.isActive == false }
        page.findViewById<EditText>(R.id.auth_bind_mobile_code).setText(backend.server().smsCode("13900139000"))
        idle()
        page.findViewById<android.view.View>(R.id.auth_bind_mobile_submit).performClick()
        waitFor { AuthLoginManager.currentTransaction == null }

        assertNull(AuthLoginManager.currentTransaction)
        assertNotNull(CenterSessionManager.getCurrentUid())
        assertEquals("13900139000", CenterSessionManager.session?.mobile)
        assertTrue(page.isFinishing)
    }

    /**
     * Polls up to 100 rounds of 100 ms of looper time plus 20 ms of real sleep. On timeout it
     * returns quietly, so the assertions that follow report the failure.
     */
    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 100) {
            if (done()) return
            idle()
            Thread.sleep(20)
        }
    }

    private fun idle() {
        // Advances the paused main looper by 100 ms and runs every task that falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
}
