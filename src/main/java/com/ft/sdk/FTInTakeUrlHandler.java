package com.ft.sdk;

/**
 * Decides which request URLs are left out of resource collection.
 */
public interface FTInTakeUrlHandler {
    boolean isInTakeUrl(String url);
}
