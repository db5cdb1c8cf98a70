// Stand-in for the ToBid mediation SDK's waterfall filter: a filter for one placement.
package com.velrilio.sdk;

import com.velrilio.sdk.core.api.IWMFilter;

public class WMWaterfallFilter implements IWMFilter {
    private final String placementId;

    public WMWaterfallFilter(String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementID() {
        return placementId;
    }
}
