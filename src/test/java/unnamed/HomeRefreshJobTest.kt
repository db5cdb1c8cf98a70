package unnamed

import androidx.work.WorkInfo
import androidx.work.WorkManager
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Job 4, the home refresh in the background: a login on the main screen makes the home refresh scheduler enqueue
 * the unique "home_refresh" work; on a connected network the worker syncs the home data for the login and hands
 * the result to the home page's session side.
 */
@RunWith(RobolectricTestRunner::class)
class HomeRefreshJobTest {
    @get:Rule
    internal val start = ConsentedStart()

    @Test
    fun aLoginRefreshesTheHomeDataThroughTheWorker() {
        val app = RuntimeEnvironment.getApplication()
        start.openMain()
        repeat(30) { ConsentedStart.settle() }

        val results = CopyOnWriteArrayList<Pair<EventType, HomeSyncResult>>()
        val scope = CoroutineScope(Dispatchers.Default)
        scope.launch { SessionHandler.refreshResults.collect { results.add(it) } }
        MineSignIn.signIn("refresh-user")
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
    }
}
