package unnamed;

/** A row of tenant_current_selection: the tenant a center user has selected, and when. */
public final class TenantCurrentSelection {
    public final String centerUserId;
    public final String currentTenantId;
    public final long updatedAtMillis;

    public TenantCurrentSelection(String centerUserId, String currentTenantId, long updatedAtMillis) {
        this.centerUserId = centerUserId;
        this.currentTenantId = currentTenantId;
        this.updatedAtMillis = updatedAtMillis;
    }
}
