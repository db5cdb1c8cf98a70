package unnamed;

/**
 * Declaration order fixes the ordinal values, so reordering changes ordinal() and compareTo
 * results.
 */
public enum TenantCategory {
    CENTER_PUBLIC,
    CENTER_USER,
    TENANT;

    TenantCategory() {
    }
}
