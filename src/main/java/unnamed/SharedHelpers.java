package unnamed;

/**
 * Data-class hash helper: folds one field into a running hash.
 */
public final class SharedHelpers {
    private SharedHelpers() {
    }

    public static int hashWith(int hash, int multiplier, Object value) {
        return (hash + value.hashCode()) * multiplier;
    }
}
