/*
 * Builds a list or set from an array and raises Kotlin's index-overflow error.
 */
package unnamed;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Fixed lists and sets of given elements. */
public abstract class CollectionHelpers {
    public static Set setOf(Object[] elements) {
        // The LinkedHashSet keeps first-seen order and drops repeats, so [b, a, b] gives {b, a}.
        return new LinkedHashSet(Arrays.asList(elements));
    }

    public static List listOf(Object[] elements) {
        // Arrays.asList returns a fixed-size view over the given array, so add and remove throw,
        // and writes through set change that array.
        return Arrays.asList(elements);
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
