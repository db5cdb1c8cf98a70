/*
 * A plain mutable holder for one RUM view. Each instance gets a fresh random UUID and takes its
 * start times when it is constructed, and callers fill in and update the rest.
 */
package com.ft.sdk.garble.bean;

import java.util.HashMap;
import java.util.UUID;

/**
 * One RUM view record: its identity, timing, counters and the performance and session values
 * collected while it was open. A new view gets a random id and starts now.
 */
public class ViewBean {
    public String id = UUID.randomUUID().toString();
    public String viewName;
    public String viewReferrer;
    public String sessionId;
    public String sessionStartReason;
    /**
     * Wall-clock milliseconds for the reported start time. The nanoTime copy below is monotonic
     * and only measures durations; the two clocks cannot be subtracted from each other.
     */
    public long startTime = System.currentTimeMillis();
    public long startTimeNanoForDuration = System.nanoTime();
    public long loadTime;
    public long timeSpent;
    public boolean isClose;
    /**
     * Boxed so that null can mean no settled time was measured.
     */
    public Long networkSettledTime;
    public long interactionToNextViewTime;
    public long longTaskCount;
    public long longTaskDuration;
    public long errorCount;
    public long actionCount;
    public AppState appStateStart;
    public AppState appStateProcess;
    public AppState closedAppState;
    public String processName;
    public String processRunId;
    public long processStartMs;
    public long memoryMax;
    public long memoryAvg;
    public double cpuTickCountPerSecond;
    public long cpuTickCount;
    public int batteryCurrentMax;
    public int batteryCurrentAvg;
    public long lastErrorTime;
    public double fpsAvg;
    public double fpsMini;
    public boolean hasReplay;
    public boolean sessionReplayErrorSampled;
    public int collectType;
    /**
     * Both maps start empty rather than null.
     */
    public HashMap<String, Object> property = new HashMap<>();
    public HashMap<String, Object> tags = new HashMap<>();

    public long getStartTimeNanoForDuration() {
        return startTimeNanoForDuration;
    }

    public void setClose(boolean close) {
        this.isClose = close;
    }
}
