// Stand-in for the obtara ad SDK's constants: the application context it was set up with.
package com.obtara.sdk.encoded;

import android.content.Context;

public final class EncodedConstants {
    public static volatile Context appContext;

    private EncodedConstants() {
    }
}
