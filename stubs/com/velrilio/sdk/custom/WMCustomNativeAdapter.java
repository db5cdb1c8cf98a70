// Stand-in for the ToBid mediation SDK's native custom-adapter base: loaded ads are handed over as WMCustomNativeAdData.
package com.velrilio.sdk.custom;

import java.util.List;

public abstract class WMCustomNativeAdapter extends WMCustomBaseAdapter {
    private int nativeAdType;
    private int nativeSubType;
    private int adCount = 1;

    /** Set by the mediation before loadAd: the slot's native ad type, its render sub-type and how many ads it asks for. */
    public void bindNative(int nativeAdType, int nativeSubType, int adCount) {
        this.nativeAdType = nativeAdType;
        this.nativeSubType = nativeSubType;
        this.adCount = adCount;
    }

    public int getNativeAdType() {
        return nativeAdType;
    }

    public int getNativeSubType() {
        return nativeSubType;
    }

    public int getAdCount() {
        return adCount;
    }

    public boolean isExpressRender() {
        return false;
    }

    /** The mediation's id of the network behind a custom adapter; the stand-in numbers none. */
    public int getChannelId() {
        return 0;
    }

    public void callLoadSuccess(List<?> ads) {
        report("callLoadSuccess", ads);
    }
}
