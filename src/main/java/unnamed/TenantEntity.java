/*
 * Immutable value object that holds seventeen tenant fields, from identifiers and display data to
 * store details and three timestamps. Instances compare, hash and print by value. equals and
 * hashCode cover the same fields, so two instances built from equal arguments behave as the same
 * key in hash-based maps and sets. toString lists every field.
 */
package unnamed;

public final class TenantEntity {

    /**
     * Must be non-null, because hashCode calls hashCode() on it directly.
     */
    public final String centerUserId;
    public final String tenantId;
    public final String name;
    public final String logoUrl;
    public final String storeId;
    public final String gatewayRawValue;
    /**
     * The boxed tenantType, remoteStatus, isNew and lastRemoteSyncAtMillis may be null, and
     * hashCode counts a null as 0.
     */
    public final Integer tenantType;
    public final String tenantCompanyName;
    public final String hotline;
    public final Integer remoteStatus;
    public final Boolean isNew;
    /**
     * createdAtMillis and updatedAtMillis are primitive longs, so they always hold a number, and
     * equals compares them with != instead of through ObjectUtils.
     */
    public final long createdAtMillis;
    public final long updatedAtMillis;
    public final Long lastRemoteSyncAtMillis;
    public final String storeAddress;
    public final String storeManagerAvatar;
    public final String storeManagerNickname;

    /**
     * Stores each argument as given, with no trimming or checks.
     */
    public TenantEntity(
            String centerUserId,
            String tenantId,
            String name,
            String logoUrl,
            String storeId,
            String gatewayRawValue,
            Integer tenantType,
            String tenantCompanyName,
            String hotline,
            Integer remoteStatus,
            Boolean isNew,
            long createdAtMillis,
            long updatedAtMillis,
            Long lastRemoteSyncAtMillis,
            String storeAddress,
            String storeManagerAvatar,
            String storeManagerNickname
    ) {
        this.centerUserId = centerUserId;
        this.tenantId = tenantId;
        this.name = name;
        this.logoUrl = logoUrl;
        this.storeId = storeId;
        this.gatewayRawValue = gatewayRawValue;
        this.tenantType = tenantType;
        this.tenantCompanyName = tenantCompanyName;
        this.hotline = hotline;
        this.remoteStatus = remoteStatus;
        this.isNew = isNew;
        this.createdAtMillis = createdAtMillis;
        this.updatedAtMillis = updatedAtMillis;
        this.lastRemoteSyncAtMillis = lastRemoteSyncAtMillis;
        this.storeAddress = storeAddress;
        this.storeManagerAvatar = storeManagerAvatar;
        this.storeManagerNickname = storeManagerNickname;
    }


    /**
     * Value equality over all 17 fields, checked in declaration order and stopping at the first
     * mismatch, with an identity check first.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TenantEntity)) {
            return false;
        }
        TenantEntity other = (TenantEntity) obj;
        // Reference fields go through ObjectUtils.areEqual, while the two primitive timestamps
        // below use plain comparison.
        if (!ObjectUtils.areEqual(this.centerUserId, other.centerUserId)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.tenantId, other.tenantId)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.name, other.name)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.logoUrl, other.logoUrl)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.storeId, other.storeId)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.gatewayRawValue, other.gatewayRawValue)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.tenantType, other.tenantType)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.tenantCompanyName, other.tenantCompanyName)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.hotline, other.hotline)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.remoteStatus, other.remoteStatus)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.isNew, other.isNew)) {
            return false;
        }
        if (this.createdAtMillis != other.createdAtMillis) {
            return false;
        }
        if (this.updatedAtMillis != other.updatedAtMillis) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.lastRemoteSyncAtMillis, other.lastRemoteSyncAtMillis)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.storeAddress, other.storeAddress)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.storeManagerAvatar, other.storeManagerAvatar)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.storeManagerNickname, other.storeManagerNickname)) {
            return false;
        }
        return true;
    }


    /**
     * Uses the usual multiply-by-31 scheme over the same 17 fields as equals, so equal entities
     * hash alike; int overflow simply wraps.
     */
    public final int hashCode() {
        // centerUserId and tenantId are folded in first through HashMixer.hashMix, starting from
        // centerUserId's hash times 31.
        int result = HashMixer.hashMix(this.centerUserId.hashCode() * 31, 31, this.tenantId);
        String name = this.name;
        // Each nullable field adds 0 when null before the multiply by 31; for example, a running
        // value of 5 and a null name give 155.
        result = (result + (name == null ? 0 : name.hashCode())) * 31;
        String logoUrl = this.logoUrl;
        result = (result + (logoUrl == null ? 0 : logoUrl.hashCode())) * 31;
        String storeId = this.storeId;
        result = (result + (storeId == null ? 0 : storeId.hashCode())) * 31;
        String gatewayRawValue = this.gatewayRawValue;
        result = (result + (gatewayRawValue == null ? 0 : gatewayRawValue.hashCode())) * 31;
        Integer tenantType = this.tenantType;
        result = (result + (tenantType == null ? 0 : tenantType.hashCode())) * 31;
        String tenantCompanyName = this.tenantCompanyName;
        result = (result + (tenantCompanyName == null ? 0 : tenantCompanyName.hashCode())) * 31;
        String hotline = this.hotline;
        result = (result + (hotline == null ? 0 : hotline.hashCode())) * 31;
        Integer remoteStatus = this.remoteStatus;
        result = (result + (remoteStatus == null ? 0 : remoteStatus.hashCode())) * 31;
        Boolean isNew = this.isNew;
        // isNew is added, then both timestamps are folded in through LongHashMixer.mixLong, each
        // with multiplier 31.
        result = LongHashMixer.mixLong(LongHashMixer.mixLong((result + (isNew == null ? 0 : isNew.hashCode())) * 31, 31, this.createdAtMillis), 31, this.updatedAtMillis);
        Long lastRemoteSyncAtMillis = this.lastRemoteSyncAtMillis;
        result = (result + (lastRemoteSyncAtMillis == null ? 0 : lastRemoteSyncAtMillis.hashCode())) * 31;
        String storeAddress = this.storeAddress;
        result = (result + (storeAddress == null ? 0 : storeAddress.hashCode())) * 31;
        String storeManagerAvatar = this.storeManagerAvatar;
        result = (result + (storeManagerAvatar == null ? 0 : storeManagerAvatar.hashCode())) * 31;
        String storeManagerNickname = this.storeManagerNickname;
        // The last field is added without a trailing multiply.
        return result + (storeManagerNickname != null ? storeManagerNickname.hashCode() : 0);
    }


    /**
     * Prints every field as name=value in declaration order and shows null fields as null, for
     * example TenantEntity(centerUserId=u1, tenantId=t1, name=null, ...).
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("TenantEntity(centerUserId=");
        sb.append(this.centerUserId);
        sb.append(", tenantId=");
        sb.append(this.tenantId);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", logoUrl=");
        sb.append(this.logoUrl);
        sb.append(", storeId=");
        sb.append(this.storeId);
        sb.append(", gatewayRawValue=");
        sb.append(this.gatewayRawValue);
        sb.append(", tenantType=");
        sb.append(this.tenantType);
        sb.append(", tenantCompanyName=");
        sb.append(this.tenantCompanyName);
        sb.append(", hotline=");
        sb.append(this.hotline);
        sb.append(", remoteStatus=");
        sb.append(this.remoteStatus);
        sb.append(", isNew=");
        sb.append(this.isNew);
        sb.append(", createdAtMillis=");
        sb.append(this.createdAtMillis);
        sb.append(", updatedAtMillis=");
        sb.append(this.updatedAtMillis);
        sb.append(", lastRemoteSyncAtMillis=");
        sb.append(this.lastRemoteSyncAtMillis);
        sb.append(", storeAddress=");
        sb.append(this.storeAddress);
        sb.append(", storeManagerAvatar=");
        sb.append(this.storeManagerAvatar);
        sb.append(", storeManagerNickname=");
        sb.append(this.storeManagerNickname);
        sb.append(")");
        return sb.toString();
    }
}
