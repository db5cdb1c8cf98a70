// Stand-in for the Sigmob SDK's ad activity: takes the extras an ad request hands it; no ad network is reached here.
package com.sigmob.sdk.base.common;

import android.app.Activity;

public class AdActivity extends Activity {

    /** Receives one extra of an ad request; the stand-in shows no Sigmob page, so it keeps none. */
    public static void d(Object extra) {
    }
}
