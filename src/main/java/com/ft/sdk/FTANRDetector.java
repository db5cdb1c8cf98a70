/*
 * Process-wide singleton that turns on ANR tracking when the RUM config asks for it. From API 30
 * it builds a historical ANR coordinator and consumes its pending records. Below that, it runs a
 * detecting runnable on the ANR thread pool, which reports each issue to the RUM manager as an
 * automatic ANR issue. release tears down whichever was started.
 */
package com.ft.sdk;

import android.os.Build;

import com.ft.sdk.garble.bean.AppState;
import com.ft.sdk.garble.bean.ErrorType;
import com.ft.sdk.garble.threadpool.ANRDetectThreadPool;
import com.ft.sdk.internal.anr.ANRDetectRunnable;
import com.ft.sdk.internal.anr.historical.HistoricalAnrCoordinator;

/**
 * ANR 错误检测
 */
public class FTANRDetector {
    private ANRDetectRunnable runnable;
    private HistoricalAnrCoordinator historicalCoordinator;

    public static class SingletonHolder {
        private static final FTANRDetector INSTANCE = new FTANRDetector();

        private SingletonHolder() {
        }
    }

    public static FTANRDetector get() {
        return SingletonHolder.INSTANCE;
    }

    public void init(FTRUMConfig rumConfig) {
        if (rumConfig.isEnableTrackAppANR()) {
            if (ANRStrategy.shouldUseHistoricalAnr(Build.VERSION.SDK_INT)) {
                // The null checks make a repeated init a no-op for the path already chosen.
                if (historicalCoordinator == null) {
                    historicalCoordinator = HistoricalAnrCoordinator
                            .create(FTApplication.getApplication());
                    historicalCoordinator.consumePending();
                }
            } else if (runnable == null) {
                runnable = new ANRDetectRunnable(rumConfig.getExtraLogCatWithANR(), new ANRDetectRunnable.IssueReporter() {
                    @Override
                    public void report(String threadHash, long crashDate, String crashLog) {
                        FTRUMInnerManager.get().addAutomaticIssue(threadHash,
                                "android_anr", crashDate,
                                FTIssueCategory.ANR, ErrorType.ANR_ERROR.toString(),
                                AppState.RUN, false, crashLog, null, null);
                    }
                });
                ANRDetectThreadPool.get().execute(runnable);
            }
        }
    }

    public void release() {
        if (runnable != null) {
            runnable.shutdown();
            runnable = null;
        }
        // The thread pool is shut down on every release, even when only the historical coordinator
        // was running.
        ANRDetectThreadPool.get().shutDown();
        if (historicalCoordinator != null) {
            historicalCoordinator.shutdown();
            historicalCoordinator = null;
        }
    }
}
