/*
 * Runs the tracker uploader against a local BackendServer on the port of the tracking base URL, so
 * its uploads reach the test server. Each test clears Tracker.trackerRef before and after so that
 * one test's uploader is not seen by the next, and cancels the shared coroutine scope to stop work
 * launched in it. The first test starts the tracker through initTrackerTask and polls the store
 * until the event has been seen and then gone. The second calls uploadPending directly, once with
 * the server down and once with it back up.
 */
package unnamed

import android.net.Uri
import com.wh.yuyabo.BuildConfig
import com.wh.yuyabo.stub.backend.BackendServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Job: the tracker as the init's tracker stage starts it: an event tracked before its store is open
 * waits in the queue, is stored once the store opens, and the periodic round uploads it to the
 * backend's batch-sign endpoint, which empties the store.
 */
@RunWith(RobolectricTestRunner::class)
class TrackerUploadJobTest {
    private lateinit var backend: BackendServer
    /**
     * SupervisorJob keeps one failing child coroutine from cancelling the others launched in this
     * scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @Before
    fun start() {
        backend = BackendServer.start(Uri.parse(BuildConfig.TRACK_BASE_URL).port)
        Tracker.trackerRef.set(null)
    }

    @After
    fun stop() {
        scope.cancel()
        Tracker.trackerRef.set(null)
        backend.stop()
    }

    @Test
    fun aTrackedEventIsStoredThenUploaded() = runBlocking {
        initTrackerTask(RuntimeEnvironment.getApplication(), scope)
        val uploader = Tracker.trackerRef.get() as TrackerUploader

        assertEquals(TrackSuccess.INSTANCE, Tracker.trackEvent("earn_bottom_tab_impression", arrayOf(), true))
        // Right after tracking, the event is held in the in-memory pendingEvents queue and has not
        // yet reached the store.
        assertEquals(1, uploader.pendingEvents.size)

        val deadline = System.currentTimeMillis() + 25_000
        var stored = 0
        while (System.currentTimeMillis() < deadline) {
            // 604800000 ms is seven days, the window passed to countEvents along with the current
            // time.
            val count = uploader.trackerStore.countEvents(System.currentTimeMillis(), 604800000L).eventCount
            stored = maxOf(stored, count)
            // stored keeps the highest count seen, so the loop ends only once the event has been
            // seen in the store and the store is empty again, which means it was uploaded. The
            // 25-second deadline bounds the wait if that never happens.
            if (stored == 1 && count == 0) break
            Thread.sleep(200)
        }
        assertEquals(1, stored)
        assertEquals(0, uploader.trackerStore.countEvents(System.currentTimeMillis(), 604800000L).eventCount)
        assertTrue(uploader.pendingEvents.isEmpty())
    }

    @Test
    fun aFailedUploadKeepsTheEventsAndAnOversizedEventIsRefused() = runBlocking {
        val uploader = TrackerUploader(RuntimeEnvironment.getApplication(), scope, IdentityProvider { null })
        Tracker.trackerRef.set(uploader)
        uploader.runStartup()
        // A single 16384-character property makes trackEvent return a TrackFailure with
        // EVENT_TOO_LARGE instead of accepting the event.
        val tooLarge = Tracker.trackEvent("page_view", arrayOf(kotlin.Pair("text", "x".repeat(16384))), false)
        assertEquals(TrackFailureReason.EVENT_TOO_LARGE, (tooLarge as TrackFailure).reason)

        Tracker.trackEvent("page_view", arrayOf(kotlin.Pair("page", "home")), false)
        // Busy-waits until the event reaches the store, so the upload below has a stored event to
        // act on.
        while (uploader.trackerStore.countEvents(System.currentTimeMillis(), 604800000L).eventCount == 0) {
            Thread.sleep(20)
        }
        // With the server stopped the upload fails, and the count of 1 afterwards shows the event
        // was kept.
        backend.stop()
        uploader.uploadPending(StateSource.PERIODIC)
        assertEquals(1, uploader.trackerStore.countEvents(System.currentTimeMillis(), 604800000L).eventCount)

        // A new server on the same port lets the next round succeed and empty the store.
        backend = BackendServer.start(Uri.parse(BuildConfig.TRACK_BASE_URL).port)
        uploader.uploadPending(StateSource.PERIODIC)
        assertEquals(0, uploader.trackerStore.countEvents(System.currentTimeMillis(), 604800000L).eventCount)
    }
}
