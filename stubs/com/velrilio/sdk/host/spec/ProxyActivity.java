// Stand-in for the ToBid plugin host's proxy activity, which hosts a plugin's activities.
package com.velrilio.sdk.host.spec;

import android.app.Activity;

public class ProxyActivity extends Activity {
    public static String c(String pluginActivity) {
        return "ProxyActivity: start " + pluginActivity;
    }
}
