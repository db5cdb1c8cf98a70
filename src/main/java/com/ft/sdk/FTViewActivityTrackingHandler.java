package com.ft.sdk;

import android.app.Activity;

/** Names the view of a tracked activity. */
public interface FTViewActivityTrackingHandler {
    HandlerView resolveHandlerView(Activity activity);
}
