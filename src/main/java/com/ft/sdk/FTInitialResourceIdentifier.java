package com.ft.sdk;

/** Decides whether a resource belongs to the initial load of a view, from when it started. */
public interface FTInitialResourceIdentifier {
    boolean isInitialResource(long resourceStartNanos, long viewStartNanos);
}
