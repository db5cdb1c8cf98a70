package com.brivelix.yuehome.wechat

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.widget.CheckBox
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
import unnamed.LoginTransaction
import unnamed.WechatHelper

/**
 * Job 13 of the shell, the WeChat login: the SMS login page's WeChat button sends SendAuth to
 * WeChat; WeChat's answer reaches WXEntryActivity (onResp, as the SDK delivers it), its code buys
 * the center token from the backend, the login ends and the page closes.
 */
@RunWith(RobolectricTestRunner::class)
class WXEntryActivityTest {
    @get:Rule
    val backend = BackendRule()
    private val sent = ArrayList<BaseReq>()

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
                            .onResp(SendAuth.Resp().apply { errCode = 0; code = "wx-code-1"; state = req.state })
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

        assertEquals("snsapi_userinfo", (sent.single() as SendAuth.Req).scope)
        assertTrue(page.isFinishing)
        assertNotNull(CenterSessionManager.getCurrentUid())
        assertNull(AuthLoginManager.findSession("wx-login"))
    }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
}
