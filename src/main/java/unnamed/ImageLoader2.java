/*
 * Loads an image from a source of any type into an ImageView, with optional placeholder and
 * fallback values.
 */
package unnamed;

import android.widget.ImageView;

public interface ImageLoader2 {
    void load(ImageView imageView, Object source, Integer placeholder, Integer fallback);
}
