package unnamed;

/** Outlined step of data-class hashCode for a long field. */
public final class LongOutlines {
    private LongOutlines() {
    }

    public static int hashLong(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }
}
