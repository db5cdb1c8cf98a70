// Stand-in for the ToBid plugin loader: the class loader of one plugin APK.
package com.velrilio.sdk.release;

import java.io.File;

import dalvik.system.DexClassLoader;

public class PluginClassLoader extends DexClassLoader {
    public PluginClassLoader(String apkPath, File optimizedDir, String nativeLibDir, ClassLoader parent) {
        super(apkPath, optimizedDir.getAbsolutePath(), nativeLibDir, parent);
    }
}
