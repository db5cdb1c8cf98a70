/*
 * Contract for returning a decoded resource resized to a given width and height, with a Context
 * available.
 */
package unnamed;

import android.content.Context;

public interface ImageResizer extends Key {

    DecodedResource resize(Context context, DecodedResource resource, int width, int height);
}
