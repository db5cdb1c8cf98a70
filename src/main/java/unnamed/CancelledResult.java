package unnamed;

/** The scan ended without a code: the user went back, or the camera page returned nothing. */
public final class CancelledResult implements ScanResult2 {
    public static final CancelledResult INSTANCE = new CancelledResult();

    private CancelledResult() {
    }

    @Override
    public String toString() {
        return "Cancelled";
    }
}
