// Stand-in for the UBiX (UMT) ad SDK's application context holder (the context the SDK was set up with).
package com.lantedex.utils;

import android.content.Context;

import com.lantedex.UMTSDK;

public final class BaseUtils {
    private BaseUtils() {
    }

    public static Context getContext() {
        return UMTSDK.getContext();
    }
}
