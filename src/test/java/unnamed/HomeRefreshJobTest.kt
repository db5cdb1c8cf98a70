package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.brivelix.yuehome.SplashActivity
import com.wh.yuyabo.BackendRule
import com.wh.yuyabo.BuildConfig
import com.wh.yuyabo.DeviceHost
import java.io.File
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

/**
 * Job 4, the home refresh in the background: a login on the main screen makes the home refresh scheduler enqueue
 * the unique "home_refresh" work; on a connected network the worker syncs the home data for the login and hands
 * the result to the home page's session side.
 */
@RunWith(RobolectricTestRunner::class)
class HomeRefreshJobTest {
    @get:Rule
    val backend = BackendRule(Uri.parse(BuildConfig.API_BASE_URL).port)

    @Test
    fun aLoginRefreshesTheHomeDataThroughTheWorker() {
        val app = RuntimeEnvironment.getApplication()
        DeviceHost.prepare()

        File(LocalStore.appContext!!.noBackupFilesDir, "user_agreement_consent").apply { parentFile!!.mkdirs() }.writeBytes(byteArrayOf(1))
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var main: Intent? = null
        repeat(150) { if (main == null) { settle(); main = shadowOf(splash).nextStartedActivity } }
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildActivity(Class.forName(main!!.component!!.className) as Class<Activity>, main).setup()
        repeat(30) { settle() }

        val results = CopyOnWriteArrayList<Pair<EventType, HomeSyncResult>>()
        val scope = CoroutineScope(Dispatchers.Default)
        scope.launch { SessionHandler.refreshResults.collect { results.add(it) } }
        MineSignIn.signIn("refresh-user")
        val work = WorkManager.getInstance(app)
        var states: List<WorkInfo.State> = emptyList()
        for (i in 0 until 300) {
            settle()
            states = work.getWorkInfosForUniqueWork("home_refresh").get().map { it.state }
            if (states == listOf(WorkInfo.State.SUCCEEDED) && results.isNotEmpty()) break
        }
        scope.cancel()
        assertEquals(listOf(WorkInfo.State.SUCCEEDED), states)
        assertEquals(EventType.LOGIN_CHANGED, results.single().first)
        assertTrue(results.single().second.errors.isEmpty())
    }

    private fun settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }
}
