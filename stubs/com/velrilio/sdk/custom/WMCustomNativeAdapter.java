// Stand-in for the ToBid mediation SDK's native custom-adapter base: loaded ads are handed over as WMCustomNativeAdData.
package com.velrilio.sdk.custom;

import java.util.List;

public abstract class WMCustomNativeAdapter extends WMCustomBaseAdapter {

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
