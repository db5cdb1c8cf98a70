package unnamed;

/**
 * The mine page's order entries (all, to send, preparing, delivering, to pick up). The first commit
 * names no order page path, so each routePath is empty and MineViewModel answers that the orders
 * cannot be opened.
 */
public enum FilterStatus {
    ALL(""),
    TO_SEND(""),
    PREPARING(""),
    DELIVERING(""),
    TO_PICKUP("");

    public final String routePath;

    FilterStatus(String routePath) {
        this.routePath = routePath;
    }
}
