/*
 * Holds the RUM collection switches and the URL exclusion rule as a mutable bean whose setters
 * return the same object for chaining; FTSdk.initRUMWithConfig reads it when RUM starts.
 */
package com.ft.sdk;

/**
 * What the RUM part collects.
 */
public class FTRUMConfig {
    /**
     * ANR tracking, the extra ANR log and user resource tracing start off; crash tracking and
     * HttpURLConnection resource collection start on.
     */
    private boolean enableTrackAppANR;
    private boolean extraLogCatWithANR;
    private boolean enableTrackAppCrash = true;
    private boolean enableTraceUserResource;
    private boolean enableHttpURLConnectionResource = true;
    /**
     * The default handler answers false for every URL, so no URL is left out until another handler
     * is set.
     */
    private FTInTakeUrlHandler resourceUrlHandler = url -> false;

    public boolean isEnableTrackAppANR() {
        return enableTrackAppANR;
    }

    public FTRUMConfig setEnableTrackAppANR(boolean enable) {
        this.enableTrackAppANR = enable;
        return this;
    }

    public boolean getExtraLogCatWithANR() {
        return extraLogCatWithANR;
    }

    public FTRUMConfig setExtraLogCatWithANR(boolean extra) {
        this.extraLogCatWithANR = extra;
        return this;
    }

    public boolean isEnableTrackAppCrash() {
        return enableTrackAppCrash;
    }

    public FTRUMConfig setEnableTrackAppCrash(boolean enable) {
        this.enableTrackAppCrash = enable;
        return this;
    }

    public boolean isEnableTraceUserResource() {
        return enableTraceUserResource;
    }

    public FTRUMConfig setEnableTraceUserResource(boolean enable) {
        this.enableTraceUserResource = enable;
        return this;
    }

    public boolean isEnableHttpURLConnectionResource() {
        return enableHttpURLConnectionResource;
    }

    public FTInTakeUrlHandler getResourceUrlHandler() {
        return resourceUrlHandler;
    }

    public FTRUMConfig setResourceUrlHandler(FTInTakeUrlHandler handler) {
        // A null handler restores the default rather than being stored, so getResourceUrlHandler
        // never returns null.
        this.resourceUrlHandler = handler == null ? url -> false : handler;
        return this;
    }
}
