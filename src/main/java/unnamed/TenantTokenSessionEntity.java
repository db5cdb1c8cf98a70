/*
 * Immutable value record of one token session for a user and tenant, made of fourteen final
 * fields. The constructor requires tenantId and accessToken to be non-null, and every other
 * reference field may be null. equals compares all fourteen fields. hashCode combines the same
 * fields in the same order, so equal records always hash alike. toString prints every field in
 * constructor order.
 */
package unnamed;

public final class TenantTokenSessionEntity {
    /**
     * centerUserId and updatedAtMillis are primitive longs compared with ==, while the boxed Long
     * and Boolean fields may be null.
     */
    public final long centerUserId;
    public final String tenantId;
    public final long updatedAtMillis;
    public final String accessToken;
    public final String appAuthCode;
    public final String brivelixOpenId;
    public final String brivelixUnionId;
    public final Long expiresTime;
    public final Boolean isReturn;
    public final String mobile;
    public final String openId;
    public final String refreshToken;
    public final String unionId;
    public final Long userId;

    /**
     * Arguments follow the toString order, not the field order: j is centerUserId, str tenantId, l
     * userId, str2 accessToken, str3 refreshToken, l2 expiresTime, str4 to str9 run from
     * brivelixOpenId to appAuthCode, bool is isReturn, and j2 is updatedAtMillis.
     */
    public TenantTokenSessionEntity(long j, String str, Long l, String str2, String str3, Long l2, String str4, String str5, String str6, String str7, String str8, String str9, Boolean bool, long j2) {
        // getClass() throws NullPointerException on null, so a missing tenantId or accessToken
        // stops construction before any field is set.
        str.getClass();
        str2.getClass();
        this.centerUserId = j;
        this.tenantId = str;
        this.userId = l;
        this.accessToken = str2;
        this.refreshToken = str3;
        this.expiresTime = l2;
        this.brivelixOpenId = str4;
        this.brivelixUnionId = str5;
        this.openId = str6;
        this.unionId = str7;
        this.mobile = str8;
        this.appAuthCode = str9;
        this.isReturn = bool;
        this.updatedAtMillis = j2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TenantTokenSessionEntity)) {
            return false;
        }
        TenantTokenSessionEntity tenantTokenSessionEntity = (TenantTokenSessionEntity) obj;
        // All fourteen fields take part, so two entities that differ only in updatedAtMillis are
        // not equal.
        return this.centerUserId == tenantTokenSessionEntity.centerUserId && Equality.areEqual(this.tenantId, tenantTokenSessionEntity.tenantId) && Equality.areEqual(this.userId, tenantTokenSessionEntity.userId) && Equality.areEqual(this.accessToken, tenantTokenSessionEntity.accessToken) && Equality.areEqual(this.refreshToken, tenantTokenSessionEntity.refreshToken) && Equality.areEqual(this.expiresTime, tenantTokenSessionEntity.expiresTime) && Equality.areEqual(this.brivelixOpenId, tenantTokenSessionEntity.brivelixOpenId) && Equality.areEqual(this.brivelixUnionId, tenantTokenSessionEntity.brivelixUnionId) && Equality.areEqual(this.openId, tenantTokenSessionEntity.openId) && Equality.areEqual(this.unionId, tenantTokenSessionEntity.unionId) && Equality.areEqual(this.mobile, tenantTokenSessionEntity.mobile) && Equality.areEqual(this.appAuthCode, tenantTokenSessionEntity.appAuthCode) && Equality.areEqual(this.isReturn, tenantTokenSessionEntity.isReturn) && this.updatedAtMillis == tenantTokenSessionEntity.updatedAtMillis;
    }

    @Override
    public final int hashCode() {
        // tenantId and accessToken are never null once constructed, so they go through
        // SharedHelpers.hashWith with no null check. The running total passed in is already
        // multiplied by 31, e.g. a centerUserId of 5 gives Long.hashCode 5, so 155 is passed in.
        int hashCode = SharedHelpers.hashWith(Long.hashCode(this.centerUserId) * 31, 31, this.tenantId);
        Long l = this.userId;
        int hashCode2 = SharedHelpers.hashWith((hashCode + (l == null ? 0 : l.hashCode())) * 31, 31, this.accessToken);
        String str = this.refreshToken;
        // Each nullable field adds 0 when null and then the total is multiplied by 31, and int
        // overflow wraps silently.
        int hashCode3 = (hashCode2 + (str == null ? 0 : str.hashCode())) * 31;
        Long l2 = this.expiresTime;
        int hashCode4 = (hashCode3 + (l2 == null ? 0 : l2.hashCode())) * 31;
        String str2 = this.brivelixOpenId;
        int hashCode5 = (hashCode4 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.brivelixUnionId;
        int hashCode6 = (hashCode5 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.openId;
        int hashCode7 = (hashCode6 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.unionId;
        int hashCode8 = (hashCode7 + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.mobile;
        int hashCode9 = (hashCode8 + (str6 == null ? 0 : str6.hashCode())) * 31;
        String str7 = this.appAuthCode;
        int hashCode10 = (hashCode9 + (str7 == null ? 0 : str7.hashCode())) * 31;
        Boolean bool = this.isReturn;
        int hashCode11 = (hashCode10 + (bool != null ? bool.hashCode() : 0)) * 31;
        // updatedAtMillis is added last without a further multiplication.
        return Long.hashCode(this.updatedAtMillis) + hashCode11;
    }

    @Override
    public final String toString() {
        return "TenantTokenSessionEntity(centerUserId=" + this.centerUserId + ", tenantId=" + this.tenantId + ", userId=" + this.userId + ", accessToken=" + this.accessToken + ", refreshToken=" + this.refreshToken + ", expiresTime=" + this.expiresTime + ", brivelixOpenId=" + this.brivelixOpenId + ", brivelixUnionId=" + this.brivelixUnionId + ", openId=" + this.openId + ", unionId=" + this.unionId + ", mobile=" + this.mobile + ", appAuthCode=" + this.appAuthCode + ", isReturn=" + this.isReturn + ", updatedAtMillis=" + this.updatedAtMillis + ")";
    }
}
