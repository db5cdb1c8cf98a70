// Stand-in for the obtara ad SDK core's app name and package name of a context.
package com.obtara.sdk.core.platform.lib.main.util;

import android.content.Context;

public final class PackageUtil {
    private PackageUtil() {
    }

    public static String getAppName(Context context) {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
