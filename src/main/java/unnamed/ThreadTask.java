package unnamed;

import com.ft.sdk.garble.utils.TrackLog;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A task for ThreadUtils: load() runs on a pool thread, onResult() on the main thread through the
 * scheduler. State 0 new, 1 running, 2 failed, 3 done, 4 cancelled; ThreadUtils.cancel sets 4
 * under the state lock.
 */
public abstract class ThreadTask implements Runnable {
    public final AtomicInteger state = new AtomicInteger(0);
    public volatile Thread thread;

    public abstract Object load();

    public abstract void onResult(Object result);

    /** Runs on the main thread after ThreadUtils.cancel. */
    public void handleCancel() {
    }

    private static TaskScheduler scheduler;

    public static synchronized TaskScheduler getScheduler() {
        if (scheduler == null) {
            scheduler = new TaskScheduler();
        }
        return scheduler;
    }

    @Override
    public final void run() {
        synchronized (state) {
            if (state.get() != 0) {
                return;
            }
            state.set(1);
        }
        thread = Thread.currentThread();
        final Object result;
        try {
            result = load();
        } catch (Throwable t) {
            synchronized (state) {
                if (state.get() == 1) {
                    state.set(2);
                }
            }
            TrackLog.e("ThreadUtils", "Task failed: " + t);
            return;
        } finally {
            thread = null;
        }
        synchronized (state) {
            if (state.get() != 1) {
                return;
            }
            state.set(3);
        }
        getScheduler().post(() -> onResult(result));
    }
}
