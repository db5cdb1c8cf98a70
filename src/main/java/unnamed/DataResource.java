/*
 * Wraps one decoded value of one of four shapes behind DecodedResource, with kind picking the
 * shape: 0 an AnimatedImageDrawable, 1 a byte array, 2 a File, and any other value a Bitmap.
 * getResourceClass, get, getSize and recycle each switch on kind and cast value to match, so value
 * must fit the kind given.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import java.io.File;

public final class DataResource implements DecodedResource {
    public final int kind;
    public final Object value;

    /**
     * Byte arrays are kind 1; null is rejected by checkNotNull with the given message.
     */
    public DataResource(byte[] bytes) {
        kind = 1;
        LoginTokenMapper.checkNotNull(bytes, "Argument must not be null");
        this.value = bytes;
    }

    /**
     * No check is made here: value is cast only when used, so a mismatch between obj and kind
     * surfaces later as ClassCastException.
     */
    public DataResource(Object obj, int i) {
        kind = i;
        this.value = obj;
    }

    public DataResource(File file) {
        kind = 2;
        LoginTokenMapper.checkNotNull(file, "Argument must not be null");
        this.value = file;
    }

    @Override
    public final Class getResourceClass() {
        switch (kind) {
            case 0:
                return Drawable.class;
            case 1:
                return byte[].class;
            case 2:
                // For files the reported class is the runtime class of the stored File, which may
                // be a subclass.
                return ((File) value).getClass();
            default:
                return Bitmap.class;
        }
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return (AnimatedImageDrawable) value;
            case 1:
                return (byte[]) value;
            case 2:
                return (File) value;
            default:
                return (Bitmap) value;
        }
    }

    @Override
    public final int getSize() {
        switch (kind) {
            case 0:
                // Width times height times 2 times bytes per pixel of ARGB_8888: a 100 by 50
                // drawable gives 100*50*2*4 = 40000.
                int bytesPerPixel = com.bumptech.glide.util.Util.getBytesPerPixel(Bitmap.Config.ARGB_8888);
                int intrinsicWidth = ((AnimatedImageDrawable) value).getIntrinsicWidth();
                return (intrinsicWidth * ((AnimatedImageDrawable) value).getIntrinsicHeight()) * 2 * bytesPerPixel;
            case 1:
                return ((byte[]) value).length;
            case 2:
                // A file counts as size 1 regardless of its length.
                return 1;
            default:
                return com.bumptech.glide.util.Util.getBitmapByteSize((Bitmap) value);
        }
    }
    private void onStartResource() {}
    private void onStopResource() {}
    private void onDestroyResource() {}

    @Override
    public final void recycle() {
        // Only the animated drawable is touched: it is stopped and its animation callbacks are
        // cleared; byte arrays, files and bitmaps are left as they are.
        switch (kind) {
            case 0:
                ((AnimatedImageDrawable) value).stop();
                ((AnimatedImageDrawable) value).clearAnimationCallbacks();
                break;
            default:
                break;
        }
    }

}
