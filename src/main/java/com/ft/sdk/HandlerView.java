package com.ft.sdk;

/** The name a tracked view is reported under. */
public final class HandlerView {
    public final String viewName;

    public HandlerView(String viewName) {
        this.viewName = viewName;
    }
}
