package com.ft.sdk;

import java.util.HashMap;
import java.util.List;

/**
 * One observed request: started at the first call that needs the network, then counted as bytes
 * move, and ended exactly once (reported) or discarded (not reported). Callers hold
 * {@link FTURLConnectionResourceReporter#LOCK} for the fields; the methods take it themselves.
 */
final class FTURLConnectionRequestState {

    static final class ResourceParams {
        String resourceMethod;
        int resourceStatus;
        HashMap<String, List<String>> requestHeaderMap;
        HashMap<String, List<String>> responseHeaderMap;
        String responseContentType;
        String responseContentEncoding;
        String responseConnection;
    }

    final String url;
    final long generation;
    final ResourceParams params = new ResourceParams();
    boolean started;
    boolean terminal;
    boolean sizeKnown = true;
    long activityVersion;
    long bytesReceived;
    long bytesSent;
    long startNanoTime;
    long startWallTime;
    String traceId;
    String spanId;

    FTURLConnectionRequestState(String url, long generation) {
        this.url = url;
        this.generation = generation;
    }

    /** Starts the request unless it has ended or the SDK restarted since it was wrapped. */
    void begin(String method, HashMap<String, List<String>> headers, long nanoTime, long wallTime) {
        synchronized (FTURLConnectionResourceReporter.LOCK) {
            if (started || terminal) return;
            if (generation != FTURLConnectionResourceReporter.generation() || !FTURLConnectionResourceReporter.isAccepting()) {
                terminal = true;
                return;
            }
            started = true;
            params.resourceMethod = method;
            params.requestHeaderMap = headers;
            startNanoTime = nanoTime;
            startWallTime = wallTime;
            activityVersion++;
        }
    }

    void progress(long received, long sent) {
        synchronized (FTURLConnectionResourceReporter.LOCK) {
            if (terminal) return;
            bytesReceived += received;
            bytesSent += sent;
            activityVersion++;
        }
    }

    /** Takes back a start that only probed for an error stream and saw nothing since. */
    void cancelUnobservedProbe(long version) {
        synchronized (FTURLConnectionResourceReporter.LOCK) {
            if (!terminal && started && activityVersion == version && params.resourceStatus == 0) {
                started = false;
            }
        }
    }

    /** Ends the request once; a started request is reported with the reason (and error, if any). */
    void finish(String reason, boolean complete, Throwable error) {
        synchronized (FTURLConnectionResourceReporter.LOCK) {
            if (terminal) return;
            terminal = true;
            if (!started) return;
            if (!complete && error == null && params.resourceStatus == 0) return;
            FTURLConnectionResourceReporter.report(this, reason, error);
        }
    }

    /** Ends the request without a report. */
    void discard() {
        synchronized (FTURLConnectionResourceReporter.LOCK) {
            terminal = true;
        }
    }
}
