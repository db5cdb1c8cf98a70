package com.velrilio.sdk.release;

/** The SDK loggers' threshold levels (android.util.Log priorities). */
public final class LogLevel {
    /** Everything from verbose up passes once debug mode is on. */
    public static final int DEFAULT = 2;

    private LogLevel() {
    }
}
