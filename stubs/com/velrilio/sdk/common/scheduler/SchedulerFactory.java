// Stand-in for the ToBid SDK's scheduler: runs a task on a background thread, then its completion on the main thread.
package com.velrilio.sdk.common.scheduler;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SchedulerFactory {
    private static final Scheduler SCHEDULER = new Scheduler();

    public static Scheduler getScheduler() {
        return SCHEDULER;
    }

    public static final class Scheduler {
        private ExecutorService executor;
        private Handler mainHandler;

        /** The argument is the executor to use; null picks a single background thread. */
        public synchronized void init(ExecutorService executorService) {
            if (executor == null) {
                executor = executorService != null ? executorService : Executors.newSingleThreadExecutor();
                mainHandler = new Handler(Looper.getMainLooper());
            }
        }

        public void execute(Runnable task, Runnable completion) {
            init(null);
            executor.execute(() -> {
                task.run();
                if (completion != null) {
                    mainHandler.post(completion);
                }
            });
        }
    }
}
