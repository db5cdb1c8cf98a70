/*
 * Immutable holder of the home screen's login state: a logged-in flag plus the center user ID and
 * tenant ID, compared by value so that two snapshots with the same three fields are equal and hash
 * alike.
 */
package unnamed;

/**
 * 首页使用的登录态快照。
 */
public final class HomeIdentitySnapshot {

    /** 中心账号是否已登录。 */
    public final boolean isCenterLoggedIn;
    /** 当前中心账号 ID。 */
    public final String centerUserId;
    /** 当前中心账号绑定的租户 ID。 */
    public final String tenantId;

    /**
     * Arguments come in ID, tenant, flag order, which differs from the field declaration order.
     */
    public HomeIdentitySnapshot(
        String centerUserId,
        String tenantId,
        boolean isCenterLoggedIn
    ) {
        this.isCenterLoggedIn = isCenterLoggedIn;
        this.centerUserId = centerUserId;
        this.tenantId = tenantId;
    }

    /** 已登录且中心账号 ID 与租户 ID 均不为空白时返回 true。 */
    public boolean isComplete() {
        // The explicit null checks run before isBlank, so a null ID makes the snapshot incomplete
        // without relying on how isBlank handles null.
        return isCenterLoggedIn
            && centerUserId != null && !StringUtils.isBlank(centerUserId)
            && tenantId != null && !StringUtils.isBlank(tenantId);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(o instanceof HomeIdentitySnapshot)) {
            return false;
        }
        HomeIdentitySnapshot that = (HomeIdentitySnapshot) o;
        if (isCenterLoggedIn != that.isCenterLoggedIn) {
            return false;
        }
        if (!ObjectUtils.areEqual(centerUserId, that.centerUserId)) {
            return false;
        }
        return ObjectUtils.areEqual(tenantId, that.tenantId);
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals and counts a null ID as 0, so equal snapshots
        // always produce equal hashes.
        int result = Boolean.hashCode(isCenterLoggedIn);
        result = 31 * result + (centerUserId != null ? centerUserId.hashCode() : 0);
        result = 31 * result + (tenantId != null ? tenantId.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "HomeIdentitySnapshot(" +
            "isCenterLoggedIn=" + isCenterLoggedIn + ", " +
            "centerUserId=" + centerUserId + ", " +
            "tenantId=" + tenantId + ")";
    }
}
