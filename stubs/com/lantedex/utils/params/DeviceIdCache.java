// Stand-in for the UBiX (UMT) ad SDK's cache of the device ids it read itself.
package com.lantedex.utils.params;

public final class DeviceIdCache {
    public static volatile String androidId;
    public static volatile String oaid;

    private DeviceIdCache() {
    }
}
