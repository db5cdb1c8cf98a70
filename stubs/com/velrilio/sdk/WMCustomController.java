// Stand-in for the ToBid mediation SDK's privacy controller: the host overrides what the networks may use.
package com.velrilio.sdk;

import android.content.pm.PackageInfo;
import android.location.Location;

import java.util.List;

public abstract class WMCustomController implements com.velrilio.sdk.core.api.IWMCustomController {
    public boolean isCanUseLocation() { return true; }
    public Location getLocation() { return null; }
    public boolean isCanUsePhoneState() { return true; }
    public boolean isCanUseAndroidId() { return true; }
    public String getAndroidId() { return null; }
    public boolean isCanUseOaid() { return true; }
    public String getDevOaid() { return null; }
    public boolean isCanUseAppList() { return true; }
    public List<PackageInfo> getInstalledPackages() { return null; }
    public boolean isCanUseWriteExternal() { return true; }
    public boolean isCanUseSensor() { return true; }
    public boolean isCanUsePermissionRecordAudio() { return true; }
}
