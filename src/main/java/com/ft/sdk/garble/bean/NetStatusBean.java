package com.ft.sdk.garble.bean;

/** The timing of one network resource: nanoTime marks, the start as epoch nanoseconds, and its host. */
public final class NetStatusBean {
    public long callStartTime;
    public long callStartEpoch;
    public long bodyEndTime;
    public String requestHost;
    public boolean phaseTimingKnown;
    public boolean connectionReuseKnown;
}
