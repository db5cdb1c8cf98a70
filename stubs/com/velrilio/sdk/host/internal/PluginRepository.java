// Stand-in for the ToBid host's plugin store: where plugin APKs and their extracted parts are kept.
package com.velrilio.sdk.host.internal;

import android.content.Context;

import com.velrilio.sdk.release.PluginPackage;

import java.io.File;

public final class PluginRepository {
    public static final class PluginRepositoryHolder {
        public static final PluginRepository INSTANCE = new PluginRepository();

        public static PluginRepository getInstance() {
            return INSTANCE;
        }
    }

    private File baseDir;

    public synchronized void init(Context context) {
        if (baseDir == null) {
            baseDir = context.getDir("tobid_plugins", Context.MODE_PRIVATE);
        }
    }

    public File getPluginDir() {
        return baseDir;
    }

    public File getOptDir() {
        File dir = new File(baseDir, "opt");
        dir.mkdirs();
        return dir;
    }

    public String getPluginFileName(PluginPackage pluginPackage) {
        return pluginPackage.name + "_" + pluginPackage.version + ".apk";
    }

    public String getOptDirName(String pluginFileName) {
        int dot = pluginFileName.lastIndexOf('.');
        return dot > 0 ? pluginFileName.substring(0, dot) : pluginFileName;
    }

    /** The core package stored as core_<version>.apk, or null when none is stored. */
    public PluginPackage getDefaultPackage() {
        File[] files = baseDir.listFiles((dir, name) -> name.startsWith("core_") && name.endsWith(".apk"));
        if (files == null || files.length == 0) {
            return null;
        }
        String fileName = files[0].getName();
        String version = fileName.substring("core_".length(), fileName.length() - ".apk".length());
        return new PluginPackage("core", version, "default core", 0);
    }
}
