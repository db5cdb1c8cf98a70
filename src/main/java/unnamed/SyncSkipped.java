package unnamed;

/**
 * A WeChat authorization the user cancelled: nothing to sync.
 */
public final class SyncSkipped implements SyncResult {
    public static final SyncSkipped INSTANCE = new SyncSkipped();

    private SyncSkipped() {
    }
}
