/*
 * Request body naming a tenant and a store. The only constructor fixes isAuth to "1" and scene to
 * 1, so every instance sends those values. Equality and hashing cover all four fields.
 */
package unnamed;

public final class UserMineTenantAuthReq {
    @JsonName("tenantId")
    private final String tenantId;
    @JsonName("storeId")
    private final String storeId;
    @JsonName("isAuth")
    private final String isAuth;
    @JsonName("scene")
    private final int scene;

    /**
     * storeId may be null. tenantId must not be, because hashCode dereferences it without a check.
     */
    public UserMineTenantAuthReq(String tenantId, String storeId) {
        this.tenantId = tenantId;
        this.storeId = storeId;
        this.isAuth = "1";
        this.scene = 1;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof UserMineTenantAuthReq)) {
            return false;
        } else {
            UserMineTenantAuthReq that = (UserMineTenantAuthReq)other;
            if (!ObjectUtils.equal(this.tenantId, that.tenantId)) {
                return false;
            } else if (!ObjectUtils.equal(this.storeId, that.storeId)) {
                return false;
            } else if (!ObjectUtils.equal(this.isAuth, that.isAuth)) {
                return false;
            } else {
                // scene is a primitive int, so a plain == decides the last step.
                return this.scene == that.scene;
            }
        }
    }

    @Override
    public int hashCode() {
        // Uses a 31-multiplier chain like the other response types, except that tenantId gets no
        // null guard.
        int result = this.tenantId.hashCode() * 31;
        result = (result + (this.storeId == null ? 0 : this.storeId.hashCode())) * 31;
        result = TextUtils2.hashMix(result, 31, this.isAuth);
        return result + Integer.hashCode(this.scene);
    }

    @Override
    public String toString() {
        String tenantId = this.tenantId;
        String storeId = this.storeId;
        String isAuth = this.isAuth;
        int scene = this.scene;
        return "UserMineTenantAuthReq(tenantId=" + tenantId + ", storeId=" + storeId + ", isAuth=" + isAuth + ", scene=" + scene + ")";
    }
}
