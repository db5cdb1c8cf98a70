// Stand-in for the ad SDK's device-info hook: the values an app may supply in place of the device's own; none by default.
package com.obbezo.sdk.common.mta;

import android.location.Location;

public class DeviceContext {
    public String getAndroidId() {
        return null;
    }

    public String getCarrier() {
        return null;
    }

    public String getCarrierName() {
        return null;
    }

    public Location getLocation() {
        return null;
    }

    public String getOaid() {
        return null;
    }

    public boolean isCustomAndroidId() {
        return false;
    }

    public boolean isCustomOaId() {
        return false;
    }

    public boolean isCustomOperatorCode() {
        return false;
    }

    public boolean isCustomOperatorName() {
        return false;
    }
}
