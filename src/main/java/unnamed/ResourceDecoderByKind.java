/*
 * Handles one input type chosen by kind, 0 for a File, 1 for a Bitmap and any other value for a
 * Drawable, by wrapping the input in a resource object; the requested width and height are
 * ignored.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.io.File;

public final class ResourceDecoderByKind implements lb2 {
    public final int kind;

    public ResourceDecoderByKind(int i) {
        this.kind = i;
    }

    @Override
    public final boolean canDecode(Object obj, Options decodeOptions) {
        // The casts are the only check: a wrong type throws ClassCastException instead of
        // returning false.
        switch (this.kind) {
            case 0:
                File file = (File) obj;
                break;
            case 1:
                Bitmap bitmap = (Bitmap) obj;
                break;
            default:
                Drawable drawable = (Drawable) obj;
                break;
        }
        return true;
    }

    @Override
    public final DecodedResource decode(Object obj, int i, int i2, Options decodeOptions) {
        switch (this.kind) {
            case 0:
                File file = (File) obj;
                return new DataResource(file);
            case 1:
                Bitmap bmp = (Bitmap) obj;
                return new DataResource(bmp, 3);
            default:
                Drawable drawable = (Drawable) obj;
                // A null Drawable yields null instead of a resource.
                if (drawable == null) {
                    return null;
                }
                return new WrappedDrawableResource(drawable, 1);
        }
    }
}
