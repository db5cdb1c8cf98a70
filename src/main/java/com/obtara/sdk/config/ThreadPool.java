package com.obtara.sdk.config;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The config module's background threads: each task runs off the caller's thread.
 */
final class ThreadPool {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }
}
