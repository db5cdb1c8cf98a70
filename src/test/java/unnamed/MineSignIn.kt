package unnamed

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import com.brivelix.auth.impl.ui.activity.AuthSmsLoginActivity
import com.brivelix.yuehome.MainActivity
import com.wh.yuyabo.BackendRule
import com.wh.yuyabo.R
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The tests' signed-in user: the program's own WeChat login against the backend stand-in, its tokens kept as the
 * login job keeps them (the token store the start sets when the user has consented), and the tenant the tenant sync
 * would select (the tenant list's first). The backend rule drops the login after the test.
 */
object MineSignIn {
    fun signIn(code: String) {
        CenterSessionManager.tokenStore = SessionStore(RuntimeEnvironment.getApplication())
        runBlocking {
            val auth = AuthRepository()
            auth.storeLoginToken(auth.wechatLogin(code).data!!)
        }
        LockedSessionCache.replaceCurrent(CurrentTenant(LockedSessionCache.currentAccountId(), "1", "11"))
    }

    /**
     * The main page of [start], its user signed in as a user does: the store tab opens the SMS login page, where the
     * mobile gets the code the backend sends, and the code signs in. A code sent by an earlier test of this process
     * less than a minute ago would make the page wait: its send time is dropped first.
     */
    fun signInBySms(start: ConsentedStart, mobile: String): MainActivity {
        runBlocking { LocalStore.getStore("auth").setLong("login_sms_sent_at_millis", null) }
        val main = start.openMain() as MainActivity
        main.binding.mainTabStore.performClick()
        var login: Intent? = null
        for (i in 0 until 50) if (login == null) {
            ConsentedStart.settle()
            login = shadowOf(main).nextStartedActivity
        }
        val page = Robolectric.buildActivity(AuthSmsLoginActivity::class.java, login).setup().get()
        page.findViewById<CheckBox>(R.id.auth_sms_login_agreement).isChecked = true
        page.findViewById<EditText>(R.id.auth_sms_login_mobile).setText(mobile)
        ConsentedStart.settle()
        page.findViewById<View>(R.id.auth_sms_login_send_code).performClick()
        val code = page.findViewById<EditText>(R.id.auth_sms_login_code)
        for (i in 0 until 100) if (!code.isShown) ConsentedStart.settle()
        code.setText(start.server().smsCode(mobile))
        for (i in 0 until 100) if (!page.isFinishing) ConsentedStart.settle()
        return main
    }

    /**
     * The main page opened on the mine tab (or the store tab, whose page is the mine page with its store rows), as its
     * tab extra opens it: that tab's mine fragment.
     */
    @JvmOverloads
    fun openMineTab(tab: MainTab2 = MainTab2.MINE): UserMineFragment {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("home_tab_name", tab.name)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        return main.supportFragmentManager.fragments.filterIsInstance<UserMineFragment>().first { it.isResumed }
    }

    /**
     * The program's WeChat login of [code] against [backend], with the network (center and tenant sessions) and
     * database init stages set up as the start sets them up; the login's tenant sync caches the account's tenants.
     */
    fun logIn(backend: BackendRule, code: String) {
        val app = RuntimeEnvironment.getApplication()
        backend.initCenterSession(app)
        initAppDatabaseTask(app)
        runBlocking { AuthRepository().let { it.loginWithToken(it.wechatLogin(code)) } }
    }
}
