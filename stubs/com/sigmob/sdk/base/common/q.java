// Stand-in for the Sigmob SDK's tracking helper: the install report; no ad network is reached here.
package com.sigmob.sdk.base.common;

import android.content.Context;
import android.content.pm.PackageInfo;

public class q {

    /** Reports a completed install of a downloaded app; the stand-in has no tracking server to send it to. */
    public static void d(Context context, PackageInfo pkgInfo) {
    }
}
