package unnamed;

/** One entry of the mixed browsing history. Nothing reads its fields yet. */
public final class BrowsingHistoryItem {
}
