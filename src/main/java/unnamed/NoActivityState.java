package unnamed;

/** The one-click auth page's outcome without an activity to continue with. */
public final class NoActivityState {
    public static final NoActivityState INSTANCE = new NoActivityState();

    private NoActivityState() {
    }
}
