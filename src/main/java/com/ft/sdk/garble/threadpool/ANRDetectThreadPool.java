/*
 * Lazily creates a single daemon thread named "FTSdk-anr" and runs submitted tasks on it in order.
 * After shutDown, the next execute builds a fresh executor.
 */
package com.ft.sdk.garble.threadpool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The one background thread the ANR watchdog runs on.
 */
public final class ANRDetectThreadPool {
    private static final ANRDetectThreadPool INSTANCE = new ANRDetectThreadPool();
    private ExecutorService executor;

    public static ANRDetectThreadPool get() {
        return INSTANCE;
    }

    /**
     * Synchronized so that two callers cannot create two executors.
     */
    public synchronized void execute(Runnable runnable) {
        if (executor == null || executor.isShutdown()) {
            executor = Executors.newSingleThreadExecutor(r -> {
                Thread thread = new Thread(r, "FTSdk-anr");
                thread.setDaemon(true);
                return thread;
            });
        }
        executor.execute(runnable);
    }

    public synchronized void shutDown() {
        // shutdownNow interrupts the running task; ANRDetectRunnable returns when its sleep is
        // interrupted.
        if (executor != null) executor.shutdownNow();
        executor = null;
    }
}
