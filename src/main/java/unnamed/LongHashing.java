package unnamed;

/**
 * A data-class hash step for a long field: (acc + Long.hashCode(value)) * multiplier.
 */
public final class LongHashing {

    private LongHashing() {
    }

    public static int mix(int acc, int multiplier, long value) {
        return (acc + Long.hashCode(value)) * multiplier;
    }
}
