package unnamed;

/** The empty page event: a collector keeps its current state on it. */
public final class PageEventEmpty extends PageEventInsert {
    public static final PageEventEmpty INSTANCE = new PageEventEmpty();

    private PageEventEmpty() {
    }
}
