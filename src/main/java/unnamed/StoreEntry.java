package unnamed;

/**
 * One stored identity entry: its key and the payload kept for it.
 */
public final class StoreEntry {
    public final String key;
    public final Object payload;

    public StoreEntry(String key, Object payload) {
        this.key = key;
        this.payload = payload;
    }
}
