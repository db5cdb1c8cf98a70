package unnamed;

/**
 * Refuses writes to a list built read-only.
 */
public final class ListMutability {
    private ListMutability() {
    }

    public static void rejectWrite() {
        throw new UnsupportedOperationException();
    }
}
