package com.ft.sdk;

/**
 * The visitor id manager's clock: wall-clock milliseconds.
 */
final class SystemClock2 implements FTVisitorIdManager.Clock {
    @Override
    public long now() {
        return System.currentTimeMillis();
    }
}
