/*
 * Two nulls are equal and null never equals non-null; otherwise first.equals(second) decides.
 */
package unnamed;

/** Equality that accepts nulls. */
public final class NullSafe {
    private NullSafe() {
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
