package unnamed;

/**
 * Steps of a data-class hash: add the field's hash to the running value, then multiply.
 */
public final class HashHelper {

    private HashHelper() {
    }

    /** (acc + value) * multiplier, for an int field. */
    public static int combine(int value, int acc, int multiplier) {
        return (acc + Integer.hashCode(value)) * multiplier;
    }

    /** The same step as {@link #combine}. */
    public static int mixInt(int value, int acc, int multiplier) {
        return combine(value, acc, multiplier);
    }

    /** (acc + hash of value, 0 for null) * multiplier. */
    public static int hashMix(int acc, int multiplier, Object value) {
        return (acc + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
