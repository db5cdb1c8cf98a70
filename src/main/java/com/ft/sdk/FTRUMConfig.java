package com.ft.sdk;

/**
 * What the RUM part collects.
 */
public class FTRUMConfig {
    private boolean enableTrackAppANR;
    private boolean extraLogCatWithANR;
    private boolean enableTrackAppCrash = true;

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
}
