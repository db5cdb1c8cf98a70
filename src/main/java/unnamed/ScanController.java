package unnamed;

/** The scale scan that is running, if any; a connect stops it before connecting. */
public final class ScanController {
    public static volatile ScanController instance;

    /** Stops this scan; with clearInstance it also stops being the running scan. */
    public final void stopScan(boolean clearInstance) {
        if (clearInstance && instance == this) {
            instance = null;
        }
    }
}
