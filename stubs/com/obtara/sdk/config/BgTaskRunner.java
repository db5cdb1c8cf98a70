// Stand-in for the mediation SDK's background runner: runs tasks on one worker thread; its config server can't be had here, so every request gets no answer.
package com.obtara.sdk.config;

import android.os.Handler;
import android.os.Message;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

public final class BgTaskRunner {

    /** Receives the raw answer of one request; null when there is none. */
    public interface ResultCallback {
        void onResult(String response);
    }

    private static final BgTaskRunner INSTANCE = new BgTaskRunner();

    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "bg-task-runner");
        t.setDaemon(true);
        return t;
    });

    public static BgTaskRunner getInstance() {
        return INSTANCE;
    }

    /** Runs task on the worker; if it can't be queued, callback hears at once so nobody waits on it. */
    public void executeTask(Handler.Callback callback, Runnable task) {
        try {
            worker.execute(task);
        } catch (RejectedExecutionException e) {
            if (callback != null) {
                callback.handleMessage(Message.obtain());
            }
        }
    }

    /** Sends one config request; with no config server here the answer is always null. */
    public void sendRequest(Map<String, String> params, ResultCallback callback) {
        worker.execute(() -> callback.onResult(null));
    }
}
