// Stand-in for the mediation SDK's inline image loader: decodes a base64 PNG and shows it in the view.
package com.obtara.sdk.core.view.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.widget.ImageView;

public final class BitmapLoader {

    /** Shows the image given as base64 text in view; text that decodes to no image leaves the view as it is. */
    public static void load(ImageView view, String base64) {
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        }
    }
}
