// Stand-in for the Sigmob SDK's download manager: the listener type told when an app install completes.
package com.sigmob.sdk.manager;

import android.content.pm.PackageInfo;

public class c {

    /** Told when an app the SDK downloaded has been installed. */
    public interface c_2 {
        void onInstallCompleted(PackageInfo pkgInfo);
    }
}
