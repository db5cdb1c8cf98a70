// Stand-in for the ToBid mediation SDK's description of a shown ad.
package com.velrilio.sdk.models;

public class AdInfo {
    private final String placementId;
    private final String networkName;
    private final String eCPM;

    public AdInfo(String placementId, String networkName, String eCPM) {
        this.placementId = placementId;
        this.networkName = networkName;
        this.eCPM = eCPM;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getNetworkName() {
        return networkName;
    }

    public String geteCPM() {
        return eCPM;
    }

    @Override
    public String toString() {
        return "AdInfo{placementId=" + placementId + ", network=" + networkName + ", eCPM=" + eCPM + "}";
    }
}
