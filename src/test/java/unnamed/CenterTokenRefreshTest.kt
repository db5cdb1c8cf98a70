package unnamed

import com.wh.yuyabo.BackendRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The center session on the API interfaces that list the response interceptor: calls carry the login's bearer
 * token; when the backend reports 401 for it, the session is refreshed once and the call retried with the new token.
 * The same holds for a tenant's token session on the tenant's own calls (the token refresh interceptor).
 */
@RunWith(RobolectricTestRunner::class)
class CenterTokenRefreshTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun expiredTokenIsRefreshedAndTheCallRetried() {
        backend.initCenterSession(RuntimeEnvironment.getApplication())
        MineSignIn.signIn("refresh-user")
        val api = ApiServiceFactory.getService(QilinEarnApi::class) as QilinEarnApi
        val before = CenterSessionManager.getSessionToken(null)

        backend.server().expireAccessTokens()
        val wallet = runBlocking { api.getCoinWallet() }

        assertEquals(0, wallet.code)
        assertNotEquals(before, CenterSessionManager.getSessionToken(null))
    }

    @Test
    fun tenantCallWithAnExpiredTokenIsRefreshedOnceAndRetried() {
        MineSignIn.logIn(backend, "tenant-refresh-user")
        for (i in 0 until 100) {
            if (LockedSessionCache.resolveCurrent()?.credential != null) break
            Thread.sleep(50)
        }
        // The tenant's own config goes through the tenant's token session, authorized with the tenant's credential.
        assertNotNull(runBlocking { SystemUrlRepository().loadSystemUrl("1") })
        val before = TenantSessionManager.obtainSession(null)!!.accessToken

        backend.server().expireAccessTokens()
        assertNotNull(runBlocking { SystemUrlRepository().loadSystemUrl("1") })
        assertNotEquals(before, TenantSessionManager.obtainSession(null)!!.accessToken)
    }

    @Test
    fun refusedRefreshEndsTheSession() {
        backend.initCenterSession(RuntimeEnvironment.getApplication())
        MineSignIn.signIn("refused-user")
        val api = ApiServiceFactory.getService(QilinEarnApi::class) as QilinEarnApi

        backend.server().stop()
        val restarted = com.wh.yuyabo.stub.backend.BackendServer.start(java.net.URI(backend.server().baseUrl()).port)
        try {
            val wallet = runBlocking { api.getCoinWallet() }
            assertEquals(401, wallet.code)
            assertNull(CenterSessionManager.getSessionToken(null))
        } finally {
            restarted.stop()
        }
    }
}
