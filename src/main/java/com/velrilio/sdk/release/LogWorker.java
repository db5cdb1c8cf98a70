package com.velrilio.sdk.release;

/**
 * The log collector thread's body: drains the writer's queue until it is released.
 */
final class LogWorker implements Runnable {
    private final FileLogWriter writer;

    LogWorker(FileLogWriter writer) {
        this.writer = writer;
    }

    @Override
    public void run() {
        FileLogWriter.runWorker(writer);
    }
}
