/*
 * Immutable value holding an id, title, icon URL, target URL, jump type and target, and a
 * NavigationScope; equals, hashCode and toString cover all seven fields.
 */
package unnamed;

public final class HomeKingKong {
    public final long id;
    public final String title;
    public final String iconUrl;
    public final String targetUrl;
    public final Integer jumpType;
    public final String jumpTarget;
    /**
     * Must be non-null: hashCode calls its hashCode directly, while the other nullable fields are
     * guarded.
     */
    public final NavigationScope tokenSource;

    public HomeKingKong(long id, String title, String iconUrl, String targetUrl, Integer jumpType, String jumpTarget, NavigationScope tokenSource) {
        this.id = id;
        this.title = title;
        this.iconUrl = iconUrl;
        this.targetUrl = targetUrl;
        this.jumpType = jumpType;
        this.jumpTarget = jumpTarget;
        this.tokenSource = tokenSource;
    }

    /**
     * Follows the 31-multiplier pattern in field order: title and iconUrl go through
     * TextUtils2.hashMix, and each nullable field after them counts as 0 when null.
     */
    public final int hashCode() {
        int afterIconUrl = TextUtils2.hashMix(TextUtils2.hashMix(Long.hashCode(this.id) * 31, 31, this.title), 31, this.iconUrl);
        String targetUrl = this.targetUrl;
        int afterTargetUrl = (afterIconUrl + (targetUrl == null ? 0 : targetUrl.hashCode())) * 31;
        Integer jumpType = this.jumpType;
        int afterJumpType = (afterTargetUrl + (jumpType == null ? 0 : jumpType.hashCode())) * 31;
        String jumpTarget = this.jumpTarget;
        int afterJumpTarget = (afterJumpType + (jumpTarget != null ? jumpTarget.hashCode() : 0)) * 31;
        return this.tokenSource.hashCode() + afterJumpTarget;
    }

    public final String toString() {
        // Fields appear in declaration order, and null ones print as the word null.
        StringBuilder sb = new StringBuilder("HomeKingKong(id=");
        sb.append(this.id);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", iconUrl=");
        sb.append(this.iconUrl);
        sb.append(", targetUrl=");
        sb.append(this.targetUrl);
        sb.append(", jumpType=");
        sb.append(this.jumpType);
        sb.append(", jumpTarget=");
        sb.append(this.jumpTarget);
        sb.append(", tokenSource=");
        sb.append(this.tokenSource);
        sb.append(")");
        return sb.toString();
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof HomeKingKong) {
                HomeKingKong homeKingKong = (HomeKingKong) obj;
                // id is compared as a primitive and tokenSource by reference, while the five other
                // fields use ObjectUtils.areEqual, so two entries with equal text but different
                // NavigationScope instances are unequal.
                if (this.id == homeKingKong.id && ObjectUtils.areEqual(this.title, homeKingKong.title) && ObjectUtils.areEqual(this.iconUrl, homeKingKong.iconUrl) && ObjectUtils.areEqual(this.targetUrl, homeKingKong.targetUrl) && ObjectUtils.areEqual(this.jumpType, homeKingKong.jumpType) && ObjectUtils.areEqual(this.jumpTarget, homeKingKong.jumpTarget) && this.tokenSource == homeKingKong.tokenSource) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
