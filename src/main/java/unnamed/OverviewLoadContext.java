/*
 * Immutable key made of a center user id, a tenant id and a store id, any of which may be null.
 * equals and hashCode accept nulls, so instances can be compared or used as map keys.
 */
package unnamed;

public final class OverviewLoadContext {
    public final Long centerUserId;
    public final String storeId;
    public final String tenantId;

    /**
     * The parameter order (tenantId, storeId, centerUserId) differs from the field declaration
     * order, so callers must pass the Long last.
     */
    public OverviewLoadContext(String str, String str2, Long l) {
        this.centerUserId = l;
        this.tenantId = str;
        this.storeId = str2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OverviewLoadContext)) {
            return false;
        }
        OverviewLoadContext overviewLoadContext = (OverviewLoadContext) obj;
        if (!ObjectUtils.isEqual(this.centerUserId, overviewLoadContext.centerUserId) || !ObjectUtils.isEqual(this.tenantId, overviewLoadContext.tenantId) || !ObjectUtils.isEqual(this.storeId, overviewLoadContext.storeId)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        Long l = this.centerUserId;
        int i = 0;
        // A null field hashes to 0. For example, all three null gives (0*31+0)*31+0 = 0, and with
        // only storeId set the result is storeId.hashCode().
        int hashCode = (l == null ? 0 : l.hashCode()) * 31;
        String str = this.tenantId;
        int m = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.storeId;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return m + i;
    }

    public final String toString() {
        Long l = this.centerUserId;
        String str = this.tenantId;
        return ToStringEnd.finish(LogStringHelper.buildLongKey("OverviewLoadContext(centerUserId=", l, ", tenantId=", str, ", storeId="), this.storeId, ")");
    }
}
