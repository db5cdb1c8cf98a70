// Stand-in for the ToBid host: whether a context is an activity the host declares.
package com.velrilio.sdk.release;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

public final class ActivityRegistry {
    public static boolean isRegistered(Context context) {
        if (!(context instanceof Activity)) {
            return false;
        }
        try {
            context.getPackageManager().getActivityInfo(new ComponentName(context, context.getClass()), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
