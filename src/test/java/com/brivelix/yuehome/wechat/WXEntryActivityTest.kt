package com.brivelix.yuehome.wechat

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.widget.CheckBox
import com.brivelix.auth.impl.ui.activity.AuthBindMobileActivity
import com.brivelix.auth.impl.ui.activity.AuthSmsLoginActivity
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.wh.yuyabo.R
import com.wh.yuyabo.BackendRule
import java.lang.reflect.Proxy
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AuthLoginManager
import unnamed.CenterSessionManager
import unnamed.LoginStage
import unnamed.LoginTransaction
import unnamed.TimedCache
import unnamed.WechatHelper

/**
 * Job 13 of the shell, the WeChat login: the SMS login page's WeChat button sends SendAuth to
 * WeChat; WeChat's answer reaches WXEntryActivity (onResp, as the SDK delivers it), its code buys
 * the center token from the backend, the login ends and the page closes. An account without a
 * mobile number goes on to the bind-mobile page with its code (AuthBindMobileActivityTest binds it).
 */
@RunWith(RobolectricTestRunner::class)
class WXEntryActivityTest {
    @get:Rule
    val backend = BackendRule()
    private val sent = ArrayList<BaseReq>()
    /** The code WeChat answers with. */
    private var answerCode = "wx-code-1"

    @Before
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        backend.initCenterSession(app)
        // The WeChat app: installed, and it answers an auth request with a code for its state.
        WechatHelper.api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IWXAPI::class.java)) { _, method, args ->
            when (method.name) {
                "isWXAppInstalled" -> true
                "sendReq" -> {
                    val req = args[0] as SendAuth.Req
                    sent.add(req)
                    Handler(Looper.getMainLooper()).post {
                        Robolectric.buildActivity(WXEntryActivity::class.java).create().get()
                            .onResp(SendAuth.Resp().apply { errCode = 0; code = answerCode; state = req.state })
                    }
                    true
                }
                else -> if (method.returnType == Boolean::class.javaPrimitiveType) false else null
            }
        } as IWXAPI
        WechatHelper.registered = true
    }

    @After
    fun stop() {
        AuthLoginManager.currentTransaction?.let { AuthLoginManager.finishSession(it.id) }
        WechatHelper.api = null
        WechatHelper.registered = false
    }

    @Test
    fun wechatAnswerLogsInAndEndsTheLogin() {
        val page = wechatLoginFromSmsPage()

        assertEquals("snsapi_userinfo", (sent.single() as SendAuth.Req).scope)
        assertTrue(page.isFinishing)
        assertNotNull(CenterSessionManager.getCurrentUid())
        assertNull(AuthLoginManager.findSession("wx-login"))
    }

    @Test
    fun accountWithoutMobileGoesOnToTheBindPage() {
        answerCode = "wx-no-mobile"
        val page = wechatLoginFromSmsPage()

        val bindPage = shadowOf(page).nextStartedActivity
        assertEquals(AuthBindMobileActivity::class.java.name, bindPage.component?.className)
        // The bind page's session holds the WeChat code that wx-bind-mobile sends.
        assertEquals("wx-no-mobile", TimedCache.getValid(bindPage.getStringExtra("com.brivelix.auth.extra.SESSION_ID"))?.wechatCode)
        assertEquals(LoginStage.SMS_BINDING, AuthLoginManager.findSession("wx-login")?.stage)
        assertTrue(page.isFinishing)
        assertNull(CenterSessionManager.getCurrentUid())
    }

    /** The SMS login page of login "wx-login", its WeChat button clicked; returns once the page closes. */
    private fun wechatLoginFromSmsPage(): AuthSmsLoginActivity {
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val transaction = LoginTransaction("wx-login", java.lang.ref.WeakReference(host), host.javaClass, java.lang.ref.WeakReference(host.application))
        AuthLoginManager.currentTransaction = transaction
        val intent = Intent(host, AuthSmsLoginActivity::class.java).putExtra(AuthLoginManager.EXTRA_SESSION_ID, "wx-login")
        val page = Robolectric.buildActivity(AuthSmsLoginActivity::class.java, intent).setup().get()
        idle()
        page.findViewById<CheckBox>(R.id.auth_sms_login_agreement).isChecked = true
        idle()

        page.findViewById<android.view.View>(R.id.auth_sms_login_wechat).performClick()
        for (i in 0 until 100) {
            if (page.isFinishing) break
            idle()
            Thread.sleep(20)
        }
        return page
    }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
}
