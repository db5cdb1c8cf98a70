/*
 * Holds one entry of a home feature floor as an immutable value. It records the entry's position
 * (floor and entry numbers), display text and images, and where it leads (target URL, jump type,
 * jump target and token source). equals, hashCode and toString each cover all eleven fields.
 */
package unnamed;

public final class HomeFeatureFloorEntry {
    public final long id;
    public final int floorNo;
    public final int entryNo;
    public final String title;
    public final String subtitle;
    public final String iconUrl;
    public final String backgroundUrl;
    public final String targetUrl;
    public final Integer jumpType;
    public final String jumpTarget;
    public final NavigationScope tokenSource;

    public HomeFeatureFloorEntry(long id, int floorNo, int entryNo, String title, String subtitle, String iconUrl, String backgroundUrl, String targetUrl, Integer jumpType, String jumpTarget, NavigationScope tokenSource) {
        // title and iconUrl are required. getClass() on null throws NullPointerException here,
        // before any field is set, while every other reference field may be null.
        title.getClass();
        iconUrl.getClass();
        this.id = id;
        this.floorNo = floorNo;
        this.entryNo = entryNo;
        this.title = title;
        this.subtitle = subtitle;
        this.iconUrl = iconUrl;
        this.backgroundUrl = backgroundUrl;
        this.targetUrl = targetUrl;
        this.jumpType = jumpType;
        this.jumpTarget = jumpTarget;
        this.tokenSource = tokenSource;
    }

    /**
     * Reference fields are compared through ObjectUtils.isEqual, but tokenSource is compared with
     * !=. Two entries therefore match only if they hold the same NavigationScope instance or both
     * hold null.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof HomeFeatureFloorEntry)) {
                return false;
            }
            HomeFeatureFloorEntry homeFeatureFloorEntry = (HomeFeatureFloorEntry) obj;
            if (this.id != homeFeatureFloorEntry.id || this.floorNo != homeFeatureFloorEntry.floorNo || this.entryNo != homeFeatureFloorEntry.entryNo || !ObjectUtils.isEqual(this.title, homeFeatureFloorEntry.title) || !ObjectUtils.isEqual(this.subtitle, homeFeatureFloorEntry.subtitle) || !ObjectUtils.isEqual(this.iconUrl, homeFeatureFloorEntry.iconUrl) || !ObjectUtils.isEqual(this.backgroundUrl, homeFeatureFloorEntry.backgroundUrl) || !ObjectUtils.isEqual(this.targetUrl, homeFeatureFloorEntry.targetUrl) || !ObjectUtils.isEqual(this.jumpType, homeFeatureFloorEntry.jumpType) || !ObjectUtils.isEqual(this.jumpTarget, homeFeatureFloorEntry.jumpTarget) || this.tokenSource != homeFeatureFloorEntry.tokenSource) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // Fields are folded in declaration order, starting from Long.hashCode(id) * 31. floorNo,
        // entryNo, title and iconUrl go through HashCombiner.combine or
        // DataClassHelper.combineHash. Each nullable field adds its hash, or 0, before the next
        // multiply by 31.
        int idHash = Long.hashCode(this.id) * 31;
        int floorHash = HashCombiner.combine(this.floorNo, idHash, 31);
        int titleHash = DataClassHelper.combineHash(HashCombiner.combine(this.entryNo, floorHash, 31), 31, this.title);
        String subtitle = this.subtitle;
        int iconHash = DataClassHelper.combineHash((titleHash + (subtitle == null ? 0 : subtitle.hashCode())) * 31, 31, this.iconUrl);
        String backgroundUrl = this.backgroundUrl;
        int hashCode = (iconHash + (backgroundUrl == null ? 0 : backgroundUrl.hashCode())) * 31;
        String targetUrl = this.targetUrl;
        int hashCode2 = (hashCode + (targetUrl == null ? 0 : targetUrl.hashCode())) * 31;
        Integer jumpType = this.jumpType;
        int hashCode3 = (hashCode2 + (jumpType == null ? 0 : jumpType.hashCode())) * 31;
        String jumpTarget = this.jumpTarget;
        // A null tokenSource adds 0, like the other optional fields.
        NavigationScope tokenSource = this.tokenSource;
        // tokenSource is added last, with no trailing multiply by 31.
        return (tokenSource == null ? 0 : tokenSource.hashCode()) + ((hashCode3 + (jumpTarget != null ? jumpTarget.hashCode() : 0)) * 31);
    }

    /**
     * Produces text such as HomeFeatureFloorEntry(id=7, floorNo=1, entryNo=2, title=..., ...,
     * tokenSource=null). The middle four fields are written through DataClassHelper.appendFields.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("HomeFeatureFloorEntry(id=");
        sb.append(this.id);
        sb.append(", floorNo=");
        sb.append(this.floorNo);
        sb.append(", entryNo=");
        sb.append(this.entryNo);
        sb.append(", title=");
        sb.append(this.title);
        DataClassHelper.appendFields(sb, ", subtitle=", this.subtitle, ", iconUrl=", this.iconUrl);
        DataClassHelper.appendFields(sb, ", backgroundUrl=", this.backgroundUrl, ", targetUrl=", this.targetUrl);
        sb.append(", jumpType=");
        sb.append(this.jumpType);
        sb.append(", jumpTarget=");
        sb.append(this.jumpTarget);
        sb.append(", tokenSource=");
        sb.append(this.tokenSource);
        sb.append(")");
        return sb.toString();
    }
}
