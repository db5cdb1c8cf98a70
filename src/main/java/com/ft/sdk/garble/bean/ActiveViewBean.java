/*
 * Holds the view that is currently open, pairing the base ViewBean fields with a
 * NetworkSettledMetric created at construction. close() or setClose(true) stops that metric, and
 * convertToViewBean() builds a plain ViewBean snapshot whose networkSettledTime comes from the
 * metric's resolve().
 */
package com.ft.sdk.garble.bean;

import com.ft.sdk.FTInitialResourceIdentifier;
import com.ft.sdk.FTTimeBasedInitialResourceIdentifier;
import com.ft.sdk.internal.metrics.NetworkSettledMetric;

public class ActiveViewBean extends ViewBean {
    public final NetworkSettledMetric networkSettledMetric;

    /**
     * The metric is built after super(), from getStartTimeNanoForDuration(); the stamp argument
     * becomes sessionId.
     */
    public ActiveViewBean(String name, String referer, long loadTime, String stamp, FTInitialResourceIdentifier identifier) {
        super();
        this.networkSettledMetric = new NetworkSettledMetric(getStartTimeNanoForDuration(), identifier);
        this.viewName = name;
        this.viewReferrer = referer;
        this.loadTime = loadTime;
        this.sessionId = stamp;
    }

    /**
     * Uses a FTTimeBasedInitialResourceIdentifier when the caller supplies none.
     */
    public ActiveViewBean(String name, String referer, long loadTime, String stamp) {
        this(name, referer, loadTime, stamp, new FTTimeBasedInitialResourceIdentifier());
    }

    /**
     * Repeat calls return early, so timeSpent keeps the nanoseconds elapsed since
     * startTimeNanoForDuration at the first close.
     */
    public void close() {
        if (isClose) return;
        networkSettledMetric.stop();
        isClose = true;
        this.timeSpent = System.nanoTime() - startTimeNanoForDuration;
    }

    /**
     * Field-by-field copy; reference fields such as property and tags are assigned, so the
     * snapshot shares those objects with this bean.
     */
    public ViewBean convertToViewBean() {
        ViewBean bean = new ViewBean();
        bean.networkSettledTime = networkSettledMetric.resolve();
        bean.interactionToNextViewTime = this.interactionToNextViewTime;
        bean.id = this.id;
        bean.viewReferrer = this.viewReferrer;
        bean.viewName = this.viewName;
        bean.longTaskCount = this.longTaskCount;
        bean.longTaskDuration = this.longTaskDuration;
        bean.errorCount = this.errorCount;
        bean.actionCount = this.actionCount;
        bean.isClose = this.isClose;
        bean.startTime = this.startTime;
        bean.startTimeNanoForDuration = this.startTimeNanoForDuration;
        bean.loadTime = this.loadTime;
        bean.timeSpent = this.timeSpent;
        bean.sessionId = this.sessionId;
        bean.sessionStartReason = this.sessionStartReason;
        bean.appStateStart = this.appStateStart;
        bean.appStateProcess = this.appStateProcess;
        bean.closedAppState = this.closedAppState;
        bean.processName = this.processName;
        bean.processRunId = this.processRunId;
        bean.processStartMs = this.processStartMs;
        bean.memoryMax = this.memoryMax;
        bean.memoryAvg = this.memoryAvg;
        bean.cpuTickCountPerSecond = this.cpuTickCountPerSecond;
        bean.cpuTickCount = this.cpuTickCount;
        bean.batteryCurrentMax = this.batteryCurrentMax;
        bean.batteryCurrentAvg = this.batteryCurrentAvg;
        bean.lastErrorTime = this.lastErrorTime;
        bean.fpsAvg = this.fpsAvg;
        bean.fpsMini = this.fpsMini;
        bean.hasReplay = this.hasReplay;
        bean.property = this.property;
        bean.tags = this.tags;
        bean.collectType = this.collectType;
        bean.sessionReplayErrorSampled = this.sessionReplayErrorSampled;
        return bean;
    }

    /**
     * Stops the metric before delegating, so closing through the setter also ends network
     * tracking; unlike close(), it leaves timeSpent unchanged.
     */
    @Override
    public void setClose(boolean close) {
        if (close) networkSettledMetric.stop();
        super.setClose(close);
    }
}
