/*
 * Stateless static helpers: clamps to a closed range for float, int and long, checked variants
 * that reject an empty range, immutable one-element list and set wrappers, a test for
 * media-provider content uris, and the mapping of an exception to an error UiMessage. There are no
 * fields, so each result depends only on the arguments.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Small shared helpers: range clamps, one-element collections, the MediaStore uri check, a failure as a UI message.
 */
public abstract class CoroutineUtils {

    /**
     * Returns min when value is below it, else the smaller of value and max: clamp(-3, 0, 10)
     * gives 0, clamp(12, 0, 10) gives 10, clamp(5, 0, 10) gives 5; a NaN value passes both tests
     * and comes back NaN.
     */
    public static float clamp(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    public static int clamp(int value, int min, int max) {
        return value < min ? min : Math.min(value, max);
    }

    public static long clamp(long value, long min, long max) {
        return value < min ? min : Math.min(value, max);
    }

    public static float clampFloat(float value, float min, float max) {
        return clamp(value, min, max);
    }

    public static int clampInt(int value, int min, int max) {
        return clamp(value, min, max);
    }

    public static long coerceIn(long value, long min, long max) {
        // Rejecting min > max first keeps clamp from handing back a max that lies below min; min
        // equal to max is accepted and returns that value.
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        }
        return clamp(value, min, max);
    }

    public static int coerceIntIn(int value, int min, int max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        }
        return clamp(value, min, max);
    }

    public static <T> List<T> listOf(T element) {
        return Collections.singletonList(element);
    }

    public static <T> List<T> singletonList(T element) {
        return Collections.singletonList(element);
    }

    public static <T> Set<T> setOf(T element) {
        return Collections.singleton(element);
    }

    public static boolean isMediaUri(Uri uri) {
        return uri != null && ContentResolver.SCHEME_CONTENT.equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    /** A failed request as a low-importance error message: the exception's text, else its type. */
    public static UiMessage toUiMessage(Exception e) {
        String text = e.getMessage();
        return new UiMessage(text != null ? text : e.toString(), MessageLevel.LOW, StatusLevel.ERROR);
    }
}
