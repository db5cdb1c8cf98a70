package com.ft.sdk;

/** Resources started within 100 ms of the view's start are its initial resources. */
public class FTTimeBasedInitialResourceIdentifier implements FTInitialResourceIdentifier {
    private static final long WINDOW_NANOS = 100_000_000L;

    @Override
    public boolean isInitialResource(long resourceStartNanos, long viewStartNanos) {
        return resourceStartNanos - viewStartNanos <= WINDOW_NANOS;
    }
}
