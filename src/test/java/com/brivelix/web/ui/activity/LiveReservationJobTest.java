package com.brivelix.web.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import com.wh.yuyabo.BackendRule;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import unnamed.MineSignIn;
import unnamed.WebBridgeDispatcher;

/**
 * Job 29, live reservation: on a live page a signed-in user reserves the live (the page's reserveLive bridge call);
 * with the calendar permission granted the backend books it and the device calendar gets the start event with its
 * reminder.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveReservationJobTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /** The rows written to the device calendar, by table. */
    static final List<String> calendarWrites = new ArrayList<>();

    /** The device calendar: one primary calendar; it keeps what is written to it. */
    public static class CalendarProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor calendars = new MatrixCursor(projection);
            calendars.addRow(new Object[] {3L, 1});
            return calendars;
        }
        @Override public Uri insert(Uri uri, ContentValues values) {
            calendarWrites.add(uri.getLastPathSegment() + values);
            return ContentUris.withAppendedId(uri, 40 + calendarWrites.size());
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Before
    public void start() {
        MineSignIn.INSTANCE.signIn("live-user");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        Robolectric.setupContentProvider(CalendarProvider.class, "com.android.calendar");
    }

    @Test
    public void reservingALiveBooksItAndAddsTheCalendarReminder() throws Exception {
        BrivelixWebActivity page = WebPageJobTest.openPage(backend.server().baseUrl() + "h5/live.html");
        ShadowWebView web = shadowOf((WebView) page.binding.webView.getView());
        WebBridgeDispatcher bridge = (WebBridgeDispatcher) web.getJavascriptInterface("_dsbridge");

        bridge.call("bs.reserveLive", "{\"_dscbstub\":\"onReserve\",\"data\":{\"liveId\":\"501\",\"liveName\":\"直播\",\"liveTenantId\":\"1\"}}");
        for (int i = 0; i < 100 && web.getLastEvaluatedJavascript() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        String answer = web.getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("onReserve") && answer.contains("\\\"code\\\":0"));
        assertEquals(2, calendarWrites.size());
        // The event is named after the live the backend booked.
        assertTrue(calendarWrites.get(0), calendarWrites.get(0).startsWith("events")
                && calendarWrites.get(0).contains("title=【开播提醒】健康直播间已开始！"));
        assertTrue(calendarWrites.get(1), calendarWrites.get(1).startsWith("reminders")
                && calendarWrites.get(1).contains("event_id=41") && calendarWrites.get(1).contains("minutes=10"));
    }
}
