package com.brivelix.auth.impl.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import unnamed.AuthLoginManager
import unnamed.AuthResult
import unnamed.AuthSuccess
import unnamed.LoginHost
import unnamed.SmsLoginFragment
import unnamed.WechatHelper
import unnamed.WechatLoginHost

/**
 * The SMS login page of one login session (AuthLoginManager opens it with the session id): it
 * shows the SMS login screen and offers WeChat login.
 */
class AuthSmsLoginActivity : AppCompatActivity(), LoginHost, WechatLoginHost {

    /** Set once the session ended successfully here, so it is ended only once. */
    @JvmField
    var handled = false

    /** Set once the page left its session (back, or the bind-mobile page took over). */
    @JvmField
    var exitHandled = false

    val sessionId: String?
        get() = intent.getStringExtra(AuthLoginManager.EXTRA_SESSION_ID)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The session finds its SMS page through this reference.
        AuthLoginManager.findSession(sessionId)?.smsLoginActivityRef = WeakReference(this)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, SmsLoginFragment())
                .commit()
        }
    }

    /** The bind-mobile page now carries the session; this page leaves without ending it. */
    fun onBindMobileStarted() {
        exitHandled = true
        finish()
    }

    override fun startWechatLogin() {
        val id = sessionId ?: return
        lifecycleScope.launch {
            val state = WechatHelper.createTransaction("login_")
            // Listening starts before the request is sent, so a fast answer is not missed.
            val answer = async(start = CoroutineStart.UNDISPATCHED) {
                @Suppress("UNCHECKED_CAST")
                (WechatHelper.authResponses as Flow<AuthResult>).first { it.state == state }
            }
            if (!WechatHelper.sendAuthRequest(state)) {
                answer.cancel()
                return@launch
            }
            val result = answer.await()
            val code = result.code?.takeIf { result.errCode == 0 } ?: return@launch
            // An account without a mobile number goes on to the bind-mobile page, which takes over the session.
            if (AuthLoginManager.bindAuthCode(id, this@AuthSmsLoginActivity, code) is AuthSuccess && !handled) {
                handled = true
                AuthLoginManager.finishSession(id)
                setResult(RESULT_OK)
                finish()
            }
        }
    }
}
