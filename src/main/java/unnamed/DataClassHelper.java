/*
 * Static helpers that data classes chain while building their hashCode and toString.
 */
package unnamed;

/**
 * Data-class helpers for hashCode and toString.
 */
public final class DataClassHelper {
    private DataClassHelper() {
    }

    public static int combineHash(int hash, int multiplier, Object value) {
        // Adds the field's hash before multiplying; a null value throws NullPointerException.
        return (hash + value.hashCode()) * multiplier;
    }

    public static void appendFields(StringBuilder builder, Object first, String second, Object third, String fourth) {
        builder.append(first).append(second).append(third).append(fourth);
    }
}
