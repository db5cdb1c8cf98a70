/*
 * Static helpers for null-tolerant equality, three-way comparison, null checks, lateinit and
 * parameter errors, and theme-aware drawable lookup. Every equality alias funnels into areEqual,
 * and every uninitialized-property alias funnels into throwUninitialized. Changing either of those
 * two methods therefore changes all callers.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.lang.reflect.Method;
import java.util.concurrent.Executor;

import com.bumptech.glide.load.resource.drawable.DrawableDecoderCompat;
import com.bumptech.glide.util.Executors;

import kotlin.UninitializedPropertyAccessException;

/**
 * Null-safe equality, comparison and the throws for properties read before they are set; also the
 * base of the navigation targets.
 */
public abstract class ObjectUtils {
    /** Marks a callback entry that is looked up by its callback alone. */
    public static final Executor NO_EXECUTOR = Executors.directExecutor();

    /** Delivers image-request callbacks on the main thread. */
    public static final Executor callbackExecutor = Executors.mainThreadExecutor();

    /**
     * Null equals only null. For a non-null a, the result is whatever a.equals(b) returns, so an
     * asymmetric equals makes argument order matter.
     */
    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean equal(Object a, Object b) {
        return areEqual(a, b);
    }

    public static boolean isEqual(Object a, Object b) {
        return areEqual(a, b);
    }

    public static boolean equals(Object a, Object b) {
        return areEqual(a, b);
    }

    public static boolean equalsNullSafe(Object a, Object b) {
        return areEqual(a, b);
    }

    public static boolean d(Object a, Object b) {
        return areEqual(a, b);
    }

    /**
     * Returns only -1, 0 or 1; for example, compare(3, 7) is -1. Using < and == avoids the
     * overflow that a - b would hit for extreme values.
     */
    public static int compare(int a, int b) {
        return a < b ? -1 : (a == b ? 0 : 1);
    }

    public static int compare(long a, long b) {
        return a < b ? -1 : (a == b ? 0 : 1);
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + name);
        }
    }

    /**
     * Always throws, for example "lateinit property adapter has not been initialized" for the name
     * "adapter".
     */
    public static void throwUninitialized(String name) {
        throw new UninitializedPropertyAccessException("lateinit property " + name + " has not been initialized");
    }

    public static void throwUninitializedProperty(String name) {
        throwUninitialized(name);
    }

    public static void throwUninitializedPropertyAccess(String name) {
        throwUninitialized(name);
    }

    public static void throwUninitializedPropertyAccessException(String name) {
        throwUninitialized(name);
    }

    public static void throwNotInitialized(String name) {
        throwUninitialized(name);
    }

    public static void reportMissing(String name) {
        throwUninitialized(name);
    }

    /**
     * The index is zero-based but the message counts from one, so index 0 appends " (parameter
     * #1)".
     */
    public static RuntimeException parameterError(Method method, int index, String message) {
        return methodError(method, null, message + " (parameter #" + (index + 1) + ")");
    }

    public static RuntimeException parameterErrorWithCause(Method method, Throwable cause, int index, String message) {
        return methodError(method, cause, message + " (parameter #" + (index + 1) + ")");
    }

    /**
     * Puts the declaring class's simple name and the method name on an indented second line. The
     * cause may be null, as parameterError passes it.
     */
    private static RuntimeException methodError(Method method, Throwable cause, String message) {
        return new IllegalArgumentException(message + "\n    for method "
                + method.getDeclaringClass().getSimpleName() + "." + method.getName(), cause);
    }

    /** The drawable of a resource id with the given theme, as Glide's resource decoder loads it. */
    public static Drawable resolveDrawable(Context ourContext, Context targetContext, int id, Resources.Theme theme) {
        // Without a theme, the two-context overload resolves the id. With a theme, the target
        // context and the theme are passed together.
        return theme == null
                ? DrawableDecoderCompat.getDrawable(ourContext, targetContext, id)
                : DrawableDecoderCompat.getDrawable(targetContext, id, theme);
    }
}
