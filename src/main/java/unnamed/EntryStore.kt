package unnamed

/**
 * Holds the current identity entry; it starts as the signed-out entry.
 */
object EntryStore {
    @Volatile
    private var entry = StoreEntry("anonymous", null)

    fun current(): StoreEntry = entry
}
