// Stand-in for the ToBid plugin loader: a plugin APK loaded with its class loader and resources.
package com.velrilio.sdk.release;

import android.content.pm.PackageInfo;
import android.content.res.AssetManager;
import android.content.res.Resources;

import com.velrilio.sdk.host.IPlugin;

import java.io.File;

public class ApkPlugin implements IPlugin {
    public final String name;
    public final String version;
    public final String description;
    public final String apkPath;
    public final ClassLoader classLoader;
    public final AssetManager assetManager;
    public final Resources resources;
    public final PackageInfo packageInfo;
    /** The key the plugin manager files it under: the plugin's name. */
    public final String key;

    public ApkPlugin(String name, String version, String description, String apkPath, ClassLoader classLoader,
                     AssetManager assetManager, Resources resources, PackageInfo packageInfo) {
        this.name = name;
        this.version = version;
        this.description = description;
        this.apkPath = apkPath;
        this.classLoader = classLoader;
        this.assetManager = assetManager;
        this.resources = resources;
        this.packageInfo = packageInfo;
        this.key = name;
    }

    /** Fails when the plugin file is gone. */
    public void initialize() {
        if (!new File(apkPath).isFile()) {
            throw new IllegalStateException("plugin file missing: " + apkPath);
        }
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getVersion() {
        return version;
    }

    @Override
    public String toString() {
        return name + ":" + version;
    }
}
