/*
 * Request body carrying a user id and a tenant id under the userId and tenantId JSON keys, with
 * value equality over both.
 */
package unnamed;

public final class LiveBookCreateReq {

    @JsonName("userId")
    private final String userId;

    @JsonName("tenantId")
    private final String tenantId;

    public LiveBookCreateReq(String userId, String tenantId) {
        this.userId = userId;
        this.tenantId = tenantId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LiveBookCreateReq)) {
            return false;
        }
        LiveBookCreateReq liveBookCreateReq = (LiveBookCreateReq) obj;
        return Equality.areEqual(this.userId, liveBookCreateReq.userId) && Equality.areEqual(this.tenantId, liveBookCreateReq.tenantId);
    }

    @Override
    public final int hashCode() {
        // Computed as 31 × userId.hashCode() + tenantId.hashCode(); for example, "a" and "b" give
        // 97 × 31 + 98 = 3105. Both fields must be non-null here.
        return this.tenantId.hashCode() + (this.userId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return LogStringHelper.join("LiveBookCreateReq(userId=", this.userId, ", tenantId=", this.tenantId, ")");
    }
}
