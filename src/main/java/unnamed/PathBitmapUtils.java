/*
 * Static drawing helpers: trimming a Path in place to a fractional window with PathMeasure and
 * Path objects reused per thread from pools, closing a Closeable without checked exceptions,
 * reading the system display density, and resizing a bitmap.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;

import java.io.Closeable;

public abstract class PathBitmapUtils {
    public static final Matrix identityMatrix = new Matrix();
    public static final ThreadLocalPool measurePool = new ThreadLocalPool(3);
    public static final ThreadLocalPool path1Pool = new ThreadLocalPool(4);
    public static final ThreadLocalPool path2Pool = new ThreadLocalPool(5);
    public static final ThreadLocalPool pointPool = new ThreadLocalPool(6);
    /**
     * Equals sqrt(2) / 2, about 0.7071.
     */
    public static final float HALF_SQRT2 = ((float) Math.sqrt(2.0d)) / 2.0f;

    /**
     * start, end and offset are fractions of the path length, and ballPath is replaced by the
     * selected stretch. It is left unchanged when start is 1 and end is 0, when the length is
     * under 1, or when the window spans the whole path within 0.01. Example: with length 100,
     * start 0.5, end 0.9 and offset 0.3, the range is 80 to 120, so 80..100 is taken and 0..20 is
     * appended.
     */
    public static final void applyTrimPath(Path ballPath, float start, float end, float offset) {
        // The pooled objects are per-thread and reused on every call, so they must not be kept or
        // passed on after the method returns.
        PathMeasure measure = (PathMeasure) measurePool.get();
        Path currentPath = (Path) path1Pool.get();
        Path segmentToBegin = (Path) path2Pool.get();
        measure.setPath(ballPath, false);
        float length = measure.getLength();
        if (!(start == 1.0f && end == 0.0f) && !(length < 1.0f)) {
            if (!(Math.abs((end - start) - 1.0f) < 0.01d)) {
                float startLength = start * length;
                float endLength = end * length;
                float min2 = Math.min(startLength, endLength);
                float max2 = Math.max(startLength, endLength);
                float offsetLength = offset * length;
                float min = min2 + offsetLength;
                float max = max2 + offsetLength;
                // Both ends past the length are wrapped together, e.g. 110 and 130 on a length of
                // 100 become 10 and 30; a single end past the length is kept and handled by the
                // wrap-around branch below.
                if (min >= length && max >= length) {
                    min = MathHelper.floorMod(min, length);
                    max = MathHelper.floorMod(max, length);
                }
                if (min < 0.0f) {
                    min = MathHelper.floorMod(min, length);
                }
                if (max < 0.0f) {
                    max = MathHelper.floorMod(max, length);
                }
                // Equal ends after wrapping mean an empty window, so the path is cleared instead
                // of drawn.
                if (min == max) {
                    ballPath.reset();
                    return;
                }
                // When wrapping left min ahead of max, min is moved below zero so the window
                // crosses the start point. Example: min 95 and max 5 on a length of 100 become
                // -5..5, and 95..100 is appended below.
                if (min >= max) {
                    min -= length;
                }
                currentPath.reset();
                measure.getSegment(min, max, currentPath, true);
                if (max > length) {
                    segmentToBegin.reset();
                    measure.getSegment(0.0f, max % length, segmentToBegin, true);
                    currentPath.addPath(segmentToBegin);
                } else if (min < 0.0f) {
                    segmentToBegin.reset();
                    measure.getSegment(min + length, length, segmentToBegin, true);
                    currentPath.addPath(segmentToBegin);
                }
                ballPath.set(currentPath);
            }
        }
    }

    /**
     * Checked exceptions from close are swallowed, while RuntimeExceptions are rethrown and Errors
     * pass through because they are not caught; a null argument therefore ends in a
     * NullPointerException.
     */
    public static final void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (RuntimeException th) {
            throw th;
        } catch (Exception th2) {
        }
    }

    /**
     * Uses the system Resources, so the density ignores any density set on an app or activity
     * context.
     */
    public static final float getDisplayDensity() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * When the size already matches, the same bitmap is returned and not recycled, because
     * createScaledBitmap would return that same object. Otherwise the input is recycled after the
     * filtered copy is made, so callers must use only the returned bitmap.
     */
    public static final Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        if (bitmap.getWidth() == newWidth && bitmap.getHeight() == newHeight) {
            return bitmap;
        }
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
        bitmap.recycle();
        return scaledBitmap;
    }
}
