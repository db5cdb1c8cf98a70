package unnamed;

/**
 * A data-class hash step for an object field: (acc + hash, 0 for null) * multiplier.
 */
public final class StringHashing {

    private StringHashing() {
    }

    public static int mix(int acc, int multiplier, Object value) {
        return (acc + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    /** The same step, for callers that pass the field list or value last. */
    public static int combine(int acc, int multiplier, Object value) {
        return mix(acc, multiplier, value);
    }
}
