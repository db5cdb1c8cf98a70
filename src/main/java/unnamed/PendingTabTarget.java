package unnamed;

/** The tab a caller asked the home to open, by name and/or id. */
public final class PendingTabTarget {
    public final String tabName;
    public final Long tabId;

    public PendingTabTarget(String tabName, Long tabId) {
        this.tabName = tabName;
        this.tabId = tabId;
    }
}
