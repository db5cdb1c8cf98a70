// Stand-in for the obtara ad SDK core's description of a registered ad network: its logo.
package com.obtara.sdk.core.base.config;

import android.graphics.Bitmap;

public class NetworkInfo {
    public Bitmap logo;
}
