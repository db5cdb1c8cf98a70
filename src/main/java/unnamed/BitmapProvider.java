/*
 * Abstraction for any source that can hand back an Android Bitmap on request.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapProvider {
    Bitmap getBitmap();
}
