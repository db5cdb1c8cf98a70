package unnamed

import android.os.Looper
import android.view.View
import android.widget.CheckBox
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.brivelix.auth.impl.ui.activity.AuthSmsLoginActivity
import com.brivelix.yuehome.MainActivity
import com.wh.yuyabo.DeviceHost
import com.wh.yuyabo.R
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.EarnJobWait.await

/**
 * Job 4, the home refresh in the background: a WeChat login from the main screen (the store tab's login page) makes
 * the home refresh scheduler enqueue the unique "home_refresh" work; on a connected network the worker syncs the home
 * data for the login and hands the result to the home page's session side; the home is then keyed by the tenant the
 * login's tenant sync selected, and its feed shows that tenant's products.
 */
@RunWith(RobolectricTestRunner::class)
class HomeRefreshJobTest {
    @get:Rule
    internal val start = ConsentedStart()

    @Test
    fun aLoginRefreshesTheHomeDataThroughTheWorker() {
        val app = RuntimeEnvironment.getApplication()
        DeviceHost.installWechat()
        val main = start.openMain() as MainActivity
        repeat(30) { ConsentedStart.settle() }

        val results = CopyOnWriteArrayList<Pair<EventType, HomeSyncResult>>()
        val scope = CoroutineScope(Dispatchers.Default)
        scope.launch { SessionHandler.refreshResults.collect { results.add(it) } }
        main.binding.mainTabStore.performClick()
        val login = Robolectric.buildActivity(AuthSmsLoginActivity::class.java, await { shadowOf(main).nextStartedActivity }).setup().get()
        login.findViewById<CheckBox>(R.id.auth_sms_login_agreement).isChecked = true
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        login.findViewById<View>(R.id.auth_sms_login_wechat).performClick()
        DeviceHost.answerWechatAuth("refresh-user")
        val work = WorkManager.getInstance(app)
        var states: List<WorkInfo.State> = emptyList()
        for (i in 0 until 300) {
            ConsentedStart.settle()
            states = work.getWorkInfosForUniqueWork("home_refresh").get().map { it.state }
            if (states == listOf(WorkInfo.State.SUCCEEDED) && results.isNotEmpty()) break
        }
        scope.cancel()
        assertEquals(listOf(WorkInfo.State.SUCCEEDED), states)
        assertEquals(EventType.LOGIN_CHANGED, results.single().first)
        assertTrue(results.single().second.errors.isEmpty())
        assertEquals("${CenterSessionManager.getCurrentUid()}/${LockedSessionCache.current()?.tenantId}",
            SessionHandler.homeRepository()!!.session.currentKey())
    }
}
