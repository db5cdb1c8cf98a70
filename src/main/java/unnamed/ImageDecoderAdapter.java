/*
 * Adapts bitmap decoding to Glide's ResourceDecoder through a mode number and a delegate object.
 * Mode 0 decodes an ImageDecoder.Source directly. Mode 1 turns a ByteBuffer into a source and
 * forwards it to a nested mode-0 adapter. Mode 2 wraps a bitmap already held by a BitmapProvider
 * in a resource backed by a BitmapPool.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.util.Log;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.ft.sdk.garble.utils.TrackLog;

import java.nio.ByteBuffer;

public final class ImageDecoderAdapter implements ResourceDecoder {
    public final int mode;
    public final Object delegate;

    public ImageDecoderAdapter(int mode) {
        this.mode = mode;

        // Mode 1 gets a nested mode-0 adapter that decode forwards to; every other mode given to
        // this constructor gets a WebHelper delegate.
        switch(mode) {
            case 1: {
                this.delegate = new ImageDecoderAdapter(0);
                break;
            }
            default: {
                this.delegate = new WebHelper(11);
            }
        }
    }

    public ImageDecoderAdapter(BitmapPool pool) {
        this.mode = 2;
        this.delegate = pool;
    }

    @Override
    public final boolean handles(Object source, Options options) {
        // Only mode 0 runs validateSource; the method returns true whenever that call returns
        // normally, and always returns true for the other modes.
        switch(this.mode) {
            case 0: {
                ImageDecoderOptions.validateSource(source);
                break;
            }
        }

        return true;
    }

    @Override
    public final Resource decode(Object source, int width, int height, Options options) {
        int mode = this.mode;
        Object delegate = this.delegate;
        switch(mode) {
            case 0: {
                return this.decodeSource((ImageDecoder.Source) source, width, height, options);
            }
            case 1: {
                return ((ImageDecoderAdapter) delegate).decodeSource(ImageDecoder.createSource((ByteBuffer) source),
                        width, height, options);
            }
            // Reached for mode 2 and for any mode other than 0 and 1; the source must be a
            // BitmapProvider, or the cast throws ClassCastException.
            default: {
                Bitmap bitmap = ((BitmapProvider) source).getBitmap();
                return BitmapResource.create((BitmapPool) delegate, bitmap);
            }
        }
    }

    public com.bumptech.glide.load.resource.bitmap.BitmapResource decodeSource(ImageDecoder.Source source, int width, int height, Options options) {
        try {
            Bitmap decodeBitmap = ImageDecoder.decodeBitmap(source, new HeaderListener(width, height,
                    options));
            // Level 2 is Log.VERBOSE, so the size message is built only when verbose logging is
            // enabled for this tag.
            if (Log.isLoggable("BitmapImageDecoder", 2)) {
                TrackLog.v("BitmapImageDecoder", "Decoded [" + decodeBitmap.getWidth() + "x"
                        + decodeBitmap.getHeight() + "] for [" + width + "x" + height + "]");
            }

            // The delegate is cast to BitmapPool here, so this method runs only on an adapter whose
            // delegate is a bitmap pool.
            return com.bumptech.glide.load.resource.bitmap.BitmapResource.obtain(decodeBitmap, (BitmapPool) this.delegate);
        } catch (Throwable thrown) {
            // Any throwable from decoding, checked or not, propagates unwrapped to the caller.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
