package com.brivelix.web.ui.activity

import android.Manifest
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.webkit.WebView
import com.wh.yuyabo.BackendRule
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ConfigSource
import unnamed.LockedSessionCache
import unnamed.MineSignIn
import unnamed.Placement
import unnamed.WebBridgeDispatcher
import unnamed.WebHelper

/**
 * Job 29, live reservation: a signed-in user enters the live room as the live popup opens it (the live's relative page
 * in the tenant's web container); the page loads from the tenant's H5 host, and its reserveLive and cancelReserveLive
 * bridge calls book and cancel the live at the backend and add and remove the device calendar's start event.
 */
@RunWith(RobolectricTestRunner::class)
class LiveReservationJobTest {
    @get:Rule
    val backend = BackendRule()

    /** The device calendar: one primary calendar; it keeps what is written to it and what is deleted. */
    class CalendarProvider : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor =
            MatrixCursor(projection).apply { addRow(arrayOf<Any>(3L, 1)) }
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            calendar.add(uri.lastPathSegment + values)
            return ContentUris.withAppendedId(uri, 40L + calendar.size)
        }
        override fun delete(uri: Uri, selection: String?, args: Array<String>?): Int {
            calendar.add("delete " + uri)
            return 1
        }
        override fun getType(uri: Uri): String? = null
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Before
    fun start() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        Robolectric.setupContentProvider(CalendarProvider::class.java, "com.android.calendar")
        MineSignIn.logIn(backend, "live-user")
    }

    @Test
    fun liveIsReservedAndCancelledFromItsRoom() {
        val app = RuntimeEnvironment.getApplication()
        idleUntil { LockedSessionCache.resolveCurrent()?.tenantId == "1" }
        WebHelper.openWebPage(app, "/pages/index/alive?activityId=501", null, true, true, true, true, Placement.TENANT, ConfigSource.DEFAULT)
        val room = Robolectric.buildActivity(BrivelixWebActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val web = shadowOf(room.binding.webView.view as WebView)
        idleUntil { web.lastLoadedUrl != null }
        assertEquals(backend.server().baseUrl() + "pages/index/alive?activityId=501", web.lastLoadedUrl)
        val bridge = web.getJavascriptInterface("_dsbridge") as WebBridgeDispatcher

        bridge.call("bs.reserveLive", "{\"_dscbstub\":\"onReserve\",\"data\":{\"liveId\":\"501\",\"liveName\":\"直播\",\"liveTenantId\":\"1\"}}")
        idleUntil { web.lastEvaluatedJavascript != null }
        assertTrue(web.lastEvaluatedJavascript, web.lastEvaluatedJavascript.contains("onReserve") && web.lastEvaluatedJavascript.contains("\\\"code\\\":0"))
        assertEquals(1, backend.server().liveBooks()[0]["status"].asInt)
        // The event is named after the live the backend booked, with its reminder.
        assertEquals(2, calendar.size)
        assertTrue(calendar[0], calendar[0].startsWith("events") && calendar[0].contains("title=【开播提醒】健康直播间已开始！"))
        assertTrue(calendar[1], calendar[1].startsWith("reminders") && calendar[1].contains("event_id=41") && calendar[1].contains("minutes=10"))

        bridge.call("bs.cancelReserveLive", "{\"_dscbstub\":\"onCancel\",\"data\":{\"liveId\":\"501\",\"liveTenantId\":\"1\"}}")
        idleUntil { web.lastEvaluatedJavascript.contains("onCancel") }
        assertTrue(web.lastEvaluatedJavascript, web.lastEvaluatedJavascript.contains("\\\"code\\\":0"))
        assertEquals(3, backend.server().liveBooks()[0]["status"].asInt)
        assertEquals("delete content://com.android.calendar/events/41", calendar[2])
    }

    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 100) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    companion object {
        /** What the device calendar was given, in order. */
        val calendar = mutableListOf<String>()
    }
}
