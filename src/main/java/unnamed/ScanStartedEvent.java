package unnamed;

/** The scanned tenant code is being resolved: the mine page shows its progress. */
public final class ScanStartedEvent implements TenantEvent {
    public static final ScanStartedEvent INSTANCE = new ScanStartedEvent();

    private ScanStartedEvent() {
    }
}
