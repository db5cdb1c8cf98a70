package com.ft.sdk.internal.metrics;

import com.ft.sdk.FTInitialResourceIdentifier;

/**
 * The time from a view's start until its initial resources (as the identifier picks them) have
 * finished loading; stop ends the measuring. Null while no initial resource has finished.
 */
public class NetworkSettledMetric {
    private final long viewStartNanos;
    private final FTInitialResourceIdentifier identifier;
    private Long settledNanos;
    private boolean stopped;

    public NetworkSettledMetric(long viewStartNanos, FTInitialResourceIdentifier identifier) {
        this.viewStartNanos = viewStartNanos;
        this.identifier = identifier;
    }

    public synchronized void stop() {
        stopped = true;
    }

    public synchronized Long resolve() {
        return settledNanos == null ? null : settledNanos - viewStartNanos;
    }
}
