package com.ft.sdk;

import java.util.Map;
import java.util.TreeMap;

/**
 * Where finished URLConnection requests go: a resource event (or a network error) through
 * {@link FTSdk}. Each SDK start opens a new generation; requests begun under an older one are not
 * reported.
 */
final class FTURLConnectionResourceReporter {
    /** Guards every request state. */
    static final Object LOCK = new Object();
    private static long generation;

    private FTURLConnectionResourceReporter() {
    }

    static boolean isAccepting() {
        return FTSdk.checkInstallState();
    }

    static long generation() {
        synchronized (LOCK) {
            return generation;
        }
    }

    /** Called when the SDK starts or stops. */
    static void nextGeneration() {
        synchronized (LOCK) {
            generation++;
        }
    }

    static void report(FTURLConnectionRequestState state, String reason, Throwable error) {
        Map<String, String> tags = new TreeMap<>();
        tags.put("resource_url", state.url);
        tags.put("resource_method", String.valueOf(state.params.resourceMethod));
        if (state.traceId != null) tags.put("trace_id", state.traceId);
        if (state.spanId != null) tags.put("span_id", state.spanId);
        Map<String, Object> fields = new TreeMap<>();
        fields.put("duration", System.nanoTime() - state.startNanoTime);
        if (error != null) {
            tags.put("error_source", "network");
            tags.put("error_type", "network_error");
            fields.put("error_message", String.valueOf(error.getMessage()));
            FTSdk.addRum("error", tags, fields);
            return;
        }
        tags.put("resource_status", String.valueOf(state.params.resourceStatus));
        if (state.params.responseContentType != null) tags.put("resource_type", state.params.responseContentType);
        if (state.sizeKnown) fields.put("resource_size", state.bytesReceived);
        fields.put("request_size", state.bytesSent);
        fields.put("end_reason", reason);
        FTSdk.addRum("resource", tags, fields);
    }
}
