package com.ft.sdk;

/** Names the view of a tracked fragment. */
public interface FTViewFragmentTrackingHandler {
    HandlerView resolveHandlerView(FragmentWrapper fragment);
}
