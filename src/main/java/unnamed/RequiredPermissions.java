package unnamed;

/** The calendar permissions a live reservation reminder needs (read by the permission result check). */
public final class RequiredPermissions {
    public static final String[] permissions = {"android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR"};

    private RequiredPermissions() {
    }
}
