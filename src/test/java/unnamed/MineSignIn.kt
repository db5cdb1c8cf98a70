package unnamed

import android.content.Intent
import com.brivelix.yuehome.MainActivity
import com.wh.yuyabo.BackendRule
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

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
