// Stand-in for the ToBid plugin loader: an ad-network adapter plugin, classes only.
package com.velrilio.sdk.release;

import com.velrilio.sdk.host.IAdapter;

public class AdapterPlugin extends ApkPlugin implements IAdapter {
    public AdapterPlugin(String name, String version, String description, String apkPath, ClassLoader classLoader) {
        super(name, version, description, apkPath, classLoader, null, null, null);
    }
}
