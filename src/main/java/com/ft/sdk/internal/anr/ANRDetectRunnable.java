/*
 * Runs on a background thread in a loop. Each pass clears a flag, posts a task to the main looper
 * that sets it, sleeps for the timeout, then checks the flag. If the flag is still unset, the main
 * thread did not run the task in time, so its stack is captured and sent to the reporter. The
 * reported flag suppresses further reports until a tick runs again. shutdown or an interrupt ends
 * the loop.
 */
package com.ft.sdk.internal.anr;

import android.os.Handler;
import android.os.Looper;

/**
 * Watchdog for the main thread: posts a tick and reports an ANR when the tick has not run within the
 * timeout, once per blocked stretch.
 */
public class ANRDetectRunnable implements Runnable {
    public static final long ANR_TIMEOUT_MS = 5000L;

    public interface IssueReporter {
        void report(String threadHash, long crashDate, String crashLog);
    }

    private final boolean extraLogcat;
    private final IssueReporter reporter;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final long timeoutMs;
    private volatile boolean running = true;
    private volatile boolean tickDone;

    public ANRDetectRunnable(boolean extraLogcat, IssueReporter reporter) {
        this(extraLogcat, reporter, ANR_TIMEOUT_MS);
    }

    public ANRDetectRunnable(boolean extraLogcat, IssueReporter reporter, long timeoutMs) {
        this.extraLogcat = extraLogcat;
        this.reporter = reporter;
        this.timeoutMs = timeoutMs;
    }

    @Override
    public void run() {
        boolean reported = false;
        while (running) {
            tickDone = false;
            mainHandler.post(() -> tickDone = true);
            try {
                Thread.sleep(timeoutMs);
            } catch (InterruptedException e) {
                return;
            }
            // Checked after the sleep so that a shutdown during it sends no report.
            if (!running) return;
            if (tickDone) {
                reported = false;
            } else if (!reported) {
                reported = true;
                Thread main = Looper.getMainLooper().getThread();
                StringBuilder log = new StringBuilder("ANR: main thread blocked for ").append(timeoutMs).append(" ms\n");
                for (StackTraceElement element : main.getStackTrace()) log.append("\tat ").append(element).append('\n');
                if (extraLogcat) log.append("(logcat not available)\n");
                // The thread hash is the hex of the log text's hashCode, so identical stacks give
                // the same hash.
                reporter.report(Integer.toHexString(log.toString().hashCode()), System.currentTimeMillis(), log.toString());
            }
        }
    }

    public void shutdown() {
        running = false;
    }
}
