/*
 * Reads the system's recorded process exits for this package and forwards each ANR newer than the
 * stored timestamp to FTRUMInnerManager as an automatic issue. It then stores the newest timestamp
 * reported. shutdown only stops a later consumePending call before it starts.
 */
package com.ft.sdk.internal.anr.historical;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.content.Context;
import android.content.SharedPreferences;

import com.ft.sdk.FTIssueCategory;
import com.ft.sdk.FTRUMInnerManager;
import com.ft.sdk.garble.bean.AppState;
import com.ft.sdk.garble.bean.ErrorType;

import java.util.List;

/**
 * From API 30 on: reports the ANRs the system recorded for earlier runs of this app, each once
 * (the newest reported time is kept in preferences).
 */
public final class HistoricalAnrCoordinator {
    private static final String PREFS = "ft_sdk_historical_anr";
    private static final String KEY_LAST = "last_reported_timestamp";

    private final Context context;
    private volatile boolean shutdown;

    private HistoricalAnrCoordinator(Context context) {
        this.context = context;
    }

    public static HistoricalAnrCoordinator create(Context context) {
        // The application context is kept so that no activity is held.
        return new HistoricalAnrCoordinator(context.getApplicationContext());
    }

    public void consumePending() {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null || shutdown) return;
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // Defaults to 0 when nothing is stored, so the first run reports every recorded ANR. For
        // example, with last at 1000 and ANR exits at 900 and 1200, only 1200 is reported and
        // stored.
        long last = prefs.getLong(KEY_LAST, 0L);
        long newest = last;
        // Passing 0 for both pid and count asks the system for all the records it keeps.
        List<ApplicationExitInfo> exits = manager.getHistoricalProcessExitReasons(context.getPackageName(), 0, 0);
        for (ApplicationExitInfo exit : exits) {
            if (exit.getReason() != ApplicationExitInfo.REASON_ANR || exit.getTimestamp() <= last) continue;
            FTRUMInnerManager.get().addAutomaticIssue(null, "android_anr", exit.getTimestamp(), FTIssueCategory.ANR,
                    ErrorType.ANR_ERROR.toString(), AppState.RUN, false, String.valueOf(exit.getDescription()), null, null);
            newest = Math.max(newest, exit.getTimestamp());
        }
        if (newest != last) prefs.edit().putLong(KEY_LAST, newest).apply();
    }

    public void shutdown() {
        shutdown = true;
    }
}
