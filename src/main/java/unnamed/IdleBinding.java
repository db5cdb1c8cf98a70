package unnamed;

/** The one-click mobile binding succeeded: the binding goes back to idle. */
public final class IdleBinding implements FetchResult {
    public static final IdleBinding INSTANCE = new IdleBinding();

    private IdleBinding() {
    }
}
