package unnamed

import kotlinx.coroutines.runBlocking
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
}
