/*
 * Holds one cached home tab row as an immutable value, with equality, hashing and printing over
 * all eight fields.
 */
package unnamed;

public final class HomeTabEntity {
    public final String cacheKey;
    public final String tabKey;
    public final long tabId;
    public final String name;
    public final boolean isProduct;
    public final int sortIndex;
    public final long updateTime;
    public final long lastAccessTime;

    /**
     * cacheKey, tabKey and name are null-checked before any field is assigned.
     */
    public HomeTabEntity(String str, String str2, long j, String str3, boolean z, int i, long j2, long j3) {
        ObjectUtils.checkNotNullParameter(str, "cacheKey");
        ObjectUtils.checkNotNullParameter(str2, "tabKey");
        ObjectUtils.checkNotNullParameter(str3, "name");
        this.cacheKey = str;
        this.tabKey = str2;
        this.tabId = j;
        this.name = str3;
        this.isProduct = z;
        this.sortIndex = i;
        this.updateTime = j2;
        this.lastAccessTime = j3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeTabEntity)) {
            return false;
        }
        HomeTabEntity homeTabEntity = (HomeTabEntity) obj;
        // Strings are compared through ObjectUtils.equal and the numbers and flag with ==. Two
        // rows that differ only in lastAccessTime are therefore unequal.
        return ObjectUtils.equal(this.cacheKey, homeTabEntity.cacheKey) && ObjectUtils.equal(this.tabKey, homeTabEntity.tabKey) && this.tabId == homeTabEntity.tabId && ObjectUtils.equal(this.name, homeTabEntity.name) && this.isProduct == homeTabEntity.isProduct && this.sortIndex == homeTabEntity.sortIndex && this.updateTime == homeTabEntity.updateTime && this.lastAccessTime == homeTabEntity.lastAccessTime;
    }

    @Override
    public final int hashCode() {
        // The chain starts from cacheKey.hashCode() * 31 and folds in tabKey, tabId, name,
        // isProduct, sortIndex and updateTime with factor 31. lastAccessTime's hash is added last
        // without a further multiply. Every field used by equals feeds in, so equal rows hash
        // alike.
        return Long.hashCode(this.lastAccessTime) + CommonUtils4.hashCombine(BitUtils.hashCombineInts(this.sortIndex, HashOutlines.hashBoolean(TextUtils2.hashMix(CommonUtils4.hashCombine(TextUtils2.hashMix(this.cacheKey.hashCode() * 31, 31, this.tabKey), 31, this.tabId), 31, this.name), 31, this.isProduct), 31), 31, this.updateTime);
    }

    @Override
    public final String toString() {
        String str = this.cacheKey;
        String str2 = this.tabKey;
        long j = this.tabId;
        String str3 = this.name;
        boolean z = this.isProduct;
        int i = this.sortIndex;
        long j2 = this.updateTime;
        long j3 = this.lastAccessTime;
        StringBuilder m = new StringBuilder("HomeTabEntity(cacheKey=").append(str).append(", tabKey=").append(str2).append(", tabId=");
        m.append(j);
        m.append(", name=");
        m.append(str3);
        m.append(", isProduct=");
        m.append(z);
        m.append(", sortIndex=");
        m.append(i);
        // The helper writes the updateTime label, its value and the lastAccessTime label, so the
        // text ends like ", updateTime=5, lastAccessTime=9)".
        CommonUtils4.appendThreeParts(m, ", updateTime=", j2, ", lastAccessTime=");
        return m.append(j3).append(")").toString();
    }
}
