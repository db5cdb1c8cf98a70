package unnamed;

/** The one-click auth page's outcome when its activity is there to continue with. */
public final class ActivityReadyState {
    public static final ActivityReadyState INSTANCE = new ActivityReadyState();

    private ActivityReadyState() {
    }
}
