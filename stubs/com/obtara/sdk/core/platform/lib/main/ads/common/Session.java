// Stand-in for the obtara ad SDK core's media session: the host's privacy controller (ids it hands in instead of the SDK reading them) and session params.
package com.obtara.sdk.core.platform.lib.main.ads.common;

import android.content.pm.PackageInfo;
import android.location.Location;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Session {
    public interface Controller {
        String getDeviceId();

        String getImei();

        String getAndroidId();

        List<PackageInfo> getInstalledPackages();

        Location getLocation();

        String getMacAddress();

        String getOaid();

        boolean canUseOaid();

        String getSerialNumber();
    }

    private final Controller controller;
    private final Map<String, String> params = new HashMap<>();

    public Session(Controller controller) {
        this.controller = controller;
    }

    public Controller getController() {
        return controller;
    }

    public Map<String, String> getParams() {
        return params;
    }
}
