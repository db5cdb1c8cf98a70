package com.brivelix.yuehome.wechat

import android.os.Looper
import android.view.View
import android.widget.CheckBox
import com.brivelix.auth.impl.ui.activity.AuthBindMobileActivity
import com.brivelix.auth.impl.ui.activity.AuthSmsLoginActivity
import com.brivelix.yuehome.MainActivity
import com.wh.yuyabo.DeviceHost
import com.wh.yuyabo.R
import java.time.Duration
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
import org.robolectric.Shadows.shadowOf
import unnamed.AuthLoginManager
import unnamed.CenterSessionManager
import unnamed.ConsentedStart
import unnamed.LoginStage
import unnamed.TimedCache

/**
 * Job 13 of the shell, the WeChat login, from the launcher on a device with WeChat installed (the start sets up the
 * WeChat SDK): the store tab's SMS login page's WeChat button sends SendAuth to WeChat; WeChat's answer reaches
 * WXEntryActivity (onResp, as the SDK delivers it), its code buys the center token from the backend, the login ends
 * and the page closes. An account without a mobile number goes on to the bind-mobile page with its code
 * (AuthBindMobileActivityTest binds it).
 */
@RunWith(RobolectricTestRunner::class)
class WXEntryActivityTest {
    @get:Rule
    val start = ConsentedStart()

    @After
    fun stop() {
        AuthLoginManager.currentTransaction?.let { AuthLoginManager.finishSession(it.id) }
    }

    @Test
    fun wechatAnswerLogsInAndEndsTheLogin() {
        val page = wechatLoginFromSmsPage("wx-code-1")

        assertTrue(page.isFinishing)
        assertNotNull(CenterSessionManager.getCurrentUid())
        assertNull(AuthLoginManager.currentTransaction)
    }

    @Test
    fun accountWithoutMobileGoesOnToTheBindPage() {
        val page = wechatLoginFromSmsPage("wx-no-mobile")

        val bindPage = shadowOf(page).nextStartedActivity
        assertEquals(AuthBindMobileActivity::class.java.name, bindPage.component?.className)
        // The bind page's session holds the WeChat code that wx-bind-mobile sends.
        assertEquals("wx-no-mobile", TimedCache.getValid(bindPage.getStringExtra("com.brivelix.auth.extra.SESSION_ID"))?.wechatCode)
        assertEquals(LoginStage.SMS_BINDING, AuthLoginManager.currentTransaction?.stage)
        assertTrue(page.isFinishing)
        assertNull(CenterSessionManager.getCurrentUid())
    }

    /**
     * The store tab's SMS login page, its WeChat button clicked; WeChat answers the auth request it got with [code]
     * for the request's state. Returns once the page closes.
     */
    private fun wechatLoginFromSmsPage(code: String): AuthSmsLoginActivity {
        DeviceHost.installWechat()
        val main = start.openMain() as MainActivity
        main.binding.mainTabStore.performClick()
        val page = Robolectric.buildActivity(AuthSmsLoginActivity::class.java, await { shadowOf(main).nextStartedActivity }).setup().get()
        page.findViewById<CheckBox>(R.id.auth_sms_login_agreement).isChecked = true
        idle()

        page.findViewById<View>(R.id.auth_sms_login_wechat).performClick()
        assertEquals("snsapi_userinfo", DeviceHost.answerWechatAuth(code).scope)
        await { page.takeIf { it.isFinishing } }
        return page
    }

    private fun <T> await(found: () -> T?): T {
        for (i in 0 until 100) {
            idle()
            found()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("not reached")
    }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
}
