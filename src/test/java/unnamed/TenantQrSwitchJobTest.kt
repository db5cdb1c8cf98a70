package unnamed

import android.net.Uri
import android.os.Looper
import android.widget.Button
import com.brivelix.common.scan.ScanActivity
import com.wh.yuyabo.BackendRule
import java.time.Duration
import kotlinx.coroutines.runBlocking
import com.wh.yuyabo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Job 14, tenant switch by QR code: on the mine page a signed-in user scans a tenant's QR code; the page asks to
 * confirm the scanned tenant and, confirmed, the user is authorized in it, it becomes the current one, the user's token
 * session in it is made with the tenant's credential and the page says the switch succeeded.
 */
@RunWith(RobolectricTestRunner::class)
class TenantQrSwitchJobTest {
    @get:Rule
    val backend = BackendRule()

    @Before
    fun start() {
        MineSignIn.logIn(backend, "qr-user")
    }

    @Test
    fun scannedTenantCodeSwitchesTheTenant() {
        val mine = MineSignIn.openMineTab()
        val main = mine.requireActivity()
        idle(30)
        assertEquals("1", LockedSessionCache.resolveCurrent()?.tenantId)
        mine.viewModel!!.showMessageEvent(OpenScan)
        idle(5)

        val scan = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(ScanActivity::class.java.name, scan.component?.className)
        val scanPage = Robolectric.buildActivity(ScanActivity::class.java, scan).get()
        val extra = Uri.encode("{\"host\":\"${backend.server().baseUrl()}\",\"tenantName\":\"幸福里\"}")
        scanPage.handleScanResult(SuccessResult("https://h5.example/qr?tenantid=2&userId=7&extra=$extra"))
        shadowOf(main).receiveResult(scan, shadowOf(scanPage).resultCode, shadowOf(scanPage).resultIntent)
        var dialog: TenantSwitchDialogFragment? = null
        for (i in 0 until 100) {
            idle(1)
            dialog = mine.childFragmentManager.fragments.filterIsInstance<TenantSwitchDialogFragment>().firstOrNull()
            if (dialog?.binding != null) break
        }

        (dialog!!.binding!!.cache as Button).performClick()
        val success = main.getString(R.string.user_mine_switch_tenant_success)
        for (i in 0 until 100) {
            idle(1)
            if (ShadowToast.getTextOfLatestToast() == success) break
        }
        assertEquals(success, ShadowToast.getTextOfLatestToast())
        assertEquals("2", LockedSessionCache.resolveCurrent()?.tenantId)
        // The switch authorized the user in the scanned tenant first (the code's userId fills the store slot).
        assertEquals("{\"tenantId\":\"2\",\"storeId\":\"7\",\"isAuth\":\"1\",\"scene\":1}",
            backend.server().tenantAuthorizations()["wx-qr-user"].toString())
        // The user's token session in the tenant is stored (tenant_token_session).
        assertNotNull(runBlocking { TenantSessionManager.loadPersistedSession(CenterSessionManager.getCurrentUid()!!, "2") })
    }

    private fun idle(times: Int) {
        repeat(times) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
