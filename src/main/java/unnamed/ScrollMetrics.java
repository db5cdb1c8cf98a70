package unnamed;

/** One scroll probe of an article page: the numbers its script reports, as read-finish checks them. */
public final class ScrollMetrics {
    public final int remaining;
    public final int scrollHeight;
    public final int clientHeight;
    public final double scrollRatio;
    public final int jsScrollTop;
    public final boolean atEnd;

    public ScrollMetrics(int remaining, int scrollHeight, int clientHeight, double scrollRatio, int jsScrollTop, boolean atEnd) {
        this.remaining = remaining;
        this.scrollHeight = scrollHeight;
        this.clientHeight = clientHeight;
        this.scrollRatio = scrollRatio;
        this.jsScrollTop = jsScrollTop;
        this.atEnd = atEnd;
    }
}
