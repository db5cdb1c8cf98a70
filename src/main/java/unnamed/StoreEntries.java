package unnamed;

/**
 * Reads the parts of a StoreEntry.
 */
public final class StoreEntries {

    private StoreEntries() {
    }

    public static String keyOf(StoreEntry entry) {
        return entry.key;
    }

    public static Object payloadOf(StoreEntry entry) {
        return entry.payload;
    }
}
