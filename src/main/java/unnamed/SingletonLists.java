/*
 * Three names for Collections.singletonList, each giving an immutable one-element list, plus a
 * float clamp.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * One-element lists, and the clamp its keyframe caller uses.
 */
public final class SingletonLists {

    private SingletonLists() {
    }

    public static <T> List<T> singletonList(T element) {
        return Collections.singletonList(element);
    }

    public static <T> List<T> of(T element) {
        return Collections.singletonList(element);
    }

    public static <T> List<T> listOf(T element) {
        return Collections.singletonList(element);
    }

    /**
     * A value below min gives min; otherwise the result is the smaller of value and max. For
     * example, clamp(-1, 0, 3) is 0 and clamp(5, 0, 3) is 3.
     */
    public static float clamp(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }
}
