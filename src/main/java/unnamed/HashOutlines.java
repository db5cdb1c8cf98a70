package unnamed;

/** Outlined steps of data-class hashCode: (hash + field hash) * multiplier. */
public final class HashOutlines {
    private HashOutlines() {
    }

    public static int hashBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int hashInt(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }
}
