// Stand-in for the GDT ad SDK's version info.
package com.qq.e.comm.managers.status;

public final class SDKStatus {
    public static String getIntegrationSDKVersion() {
        return "4.600.1470";
    }
}
