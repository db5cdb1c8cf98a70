/*
 * Checks the FT SDK's ANR and crash reporting under Robolectric. Each test installs the SDK at a
 * local port with a 60 s sync interval, starts RUM and reads the RUM queue's lines directly; the
 * after hook shuts the SDK down. The ANR test seeds the activity manager's exit history, and the
 * crash test calls the default uncaught handler. The early-crash test runs FTEarlyCrashTracker
 * across two simulated starts that share one preferences file.
 */
package com.ft.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.content.Context;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivityManager;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FTIssueDetectionTest {

    @After
    public void stop() {
        FTSdk.shutDown();
    }

    private static List<String> rumLines() {
        return FTSdk.get().rumQueue().snapshot();
    }

    @Test
    public void anrsRecordedBySystemAreReportedOnceEach() {
        Context context = RuntimeEnvironment.getApplication();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Two exits are seeded, an ANR at 1000 and a crash at 2000. Only the ANR becomes a line,
        // carrying its description.
        shadowOf(manager).addApplicationExitInfo(ShadowActivityManager.ApplicationExitInfoBuilder.newBuilder()
                .setProcessName(context.getPackageName()).setReason(ApplicationExitInfo.REASON_ANR)
                .setTimestamp(1_000L).setDescription("input dispatching timed out").build());
        shadowOf(manager).addApplicationExitInfo(ShadowActivityManager.ApplicationExitInfoBuilder.newBuilder()
                .setProcessName(context.getPackageName()).setReason(ApplicationExitInfo.REASON_CRASH)
                .setTimestamp(2_000L).build());

        FTSdk.install(FTSDKConfig.builder("http://127.0.0.1:9/").setSyncIntervalMillis(60_000L));
        FTSdk.initRUMWithConfig(new FTRUMConfig().setEnableTrackAppANR(true));
        assertEquals(1, rumLines().size());
        String line = rumLines().get(0);
        assertTrue(line, line.startsWith("error,") && line.contains("error_type=anr_error"));
        assertTrue(line, line.contains("input dispatching timed out"));

        // A second install over the same exit history adds nothing, so an exit already reported is
        // remembered across shutDown.
        FTSdk.shutDown();
        FTSdk.install(FTSDKConfig.builder("http://127.0.0.1:9/").setSyncIntervalMillis(60_000L));
        FTSdk.initRUMWithConfig(new FTRUMConfig().setEnableTrackAppANR(true));
        assertEquals(0, rumLines().size());
    }

    @Test
    public void aCrashIsRecordedAndHandedOn() {
        Throwable[] seen = new Throwable[1];
        // The handler set before install records what it receives. The assertion shows the SDK's
        // handler records the crash and then passes the same throwable on to it.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> seen[0] = e);
        FTSdk.install(FTSDKConfig.builder("http://127.0.0.1:9/").setSyncIntervalMillis(60_000L));
        FTSdk.initRUMWithConfig(new FTRUMConfig());
        RuntimeException boom = new RuntimeException("boom");
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), boom);

        assertEquals(boom, seen[0]);
        String line = rumLines().get(0);
        assertTrue(line, line.contains("error_type=java_crash") && line.contains("fatal=true"));
    }

    @Test
    public void aCrashWithinFiveSecondsOfStartShortensTheNextFirstUploadOnce() {
        android.content.SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("early_test", Context.MODE_PRIVATE);
        FTEarlyCrashTracker run1 = new FTEarlyCrashTracker();
        // Start time and crash times share a unit in which five seconds is 5_000_000_000
        // (nanoseconds). A crash 6 s after a start at 1000 leaves the flag unset, and one 4 s
        // after sets it.
        run1.initialize(prefs, 1_000L);
        run1.recordCrash(1_000L + 6_000_000_000L);
        assertTrue(!prefs.getBoolean(FTEarlyCrashTracker.EARLY_CRASH, false));
        run1.recordCrash(1_000L + 4_000_000_000L);
        assertTrue(prefs.getBoolean(FTEarlyCrashTracker.EARLY_CRASH, false));

        FTEarlyCrashTracker run2 = new FTEarlyCrashTracker();
        run2.initialize(prefs, 0L);
        // On the next run the first upload delay drops from 10000 to 2000 once. The flag is then
        // cleared and the full delay returns.
        assertEquals(2000L, run2.consumeInitialUploadDelay(10_000L));
        assertEquals(10_000L, run2.consumeInitialUploadDelay(10_000L));
        assertTrue(!prefs.getBoolean(FTEarlyCrashTracker.EARLY_CRASH, false));
    }
}
