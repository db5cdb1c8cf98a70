package com.ft.sdk;

/** The name a tracked action is reported under. */
public final class HandlerAction {
    public final String actionName;

    public HandlerAction(String actionName) {
        this.actionName = actionName;
    }
}
