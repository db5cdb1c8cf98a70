package unnamed;

/** The scan could not start because the camera permission was refused. */
public final class PermissionDeniedResult implements ScanResult2 {
    public static final PermissionDeniedResult INSTANCE = new PermissionDeniedResult();

    private PermissionDeniedResult() {
    }

    @Override
    public String toString() {
        return "PermissionDenied";
    }
}
