/*
 * Builds one RUM error line from an issue the SDK detected itself, tagging its source, type, app
 * state and category, and hands it to FTSdk.addRum.
 */
package com.ft.sdk;

import com.ft.sdk.garble.bean.AppState;

import java.util.Map;
import java.util.TreeMap;

/**
 * Turns issues the SDK detects by itself (ANR, crash) into RUM error events.
 */
public final class FTRUMInnerManager {
    private static final FTRUMInnerManager INSTANCE = new FTRUMInnerManager();

    public static FTRUMInnerManager get() {
        return INSTANCE;
    }

    public void addAutomaticIssue(String threadHash, String source, long dateMillis, FTIssueCategory category,
                                  String errorType, AppState appState, boolean fatal, String log,
                                  Map<String, Object> property, String message) {
        Map<String, String> tags = new TreeMap<>();
        tags.put("error_source", source);
        tags.put("error_type", errorType);
        tags.put("error_situation", appState.toString());
        // Lower-casing with Locale.ROOT gives the same tag, such as crash for CRASH, on any device
        // locale.
        tags.put("issue_category", category.toString().toLowerCase(java.util.Locale.ROOT));
        // The thread hash is tagged only when given; crash reports from FTSdk pass null.
        if (threadHash != null) tags.put("thread_hash", threadHash);
        Map<String, Object> fields = new TreeMap<>();
        fields.put("error_stack", log == null ? "" : log);
        // A missing message falls back to the error type and a missing log to an empty stack;
        // properties merged last can replace fatal or date.
        fields.put("error_message", message == null ? errorType : message);
        fields.put("fatal", fatal);
        fields.put("date", dateMillis);
        if (property != null) fields.putAll(property);
        FTSdk.addRum("error", tags, fields);
    }
}
