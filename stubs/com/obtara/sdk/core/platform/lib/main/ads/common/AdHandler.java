// Stand-in for the obtara ad SDK core's handler of one ad request with its slot config.
package com.obtara.sdk.core.platform.lib.main.ads.common;

public abstract class AdHandler {
    public final AdRequest request;
    public final AdConfig config;

    protected AdHandler(AdRequest request, AdConfig config) {
        this.request = request;
        this.config = config;
    }
}
