package com.ft.sdk;

/** Names a tracked user action. */
public interface FTActionTrackingHandler {
    HandlerAction resolveHandlerAction(ActionEventWrapper action);
}
