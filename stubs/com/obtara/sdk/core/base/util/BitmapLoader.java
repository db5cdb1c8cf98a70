// Stand-in for the obtara ad SDK core's bitmap decoding of base64 PNG text (null when it is no image).
package com.obtara.sdk.core.base.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

public final class BitmapLoader {
    private BitmapLoader() {
    }

    public static Bitmap fromBase64(String base64) {
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
