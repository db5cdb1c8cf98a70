package unnamed;

/** Outlined step of data-class hashCode for an object field. */
public final class ObjectHash {
    private ObjectHash() {
    }

    public static int mix(Object value, int hash, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
