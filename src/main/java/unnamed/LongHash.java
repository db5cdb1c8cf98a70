package unnamed;

/** Outlined step of data-class hashCode for a long field. */
public final class LongHash {
    private LongHash() {
    }

    public static int mix(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }
}
