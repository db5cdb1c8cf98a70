/*
 * Immutable UI model for one content feed card. id and title are required, and it also holds a
 * cover image reference and size, a play-icon flag, optional text labels, an optional fixed cover
 * height and a payload. equals, hashCode and toString all cover every field in declaration order,
 * so two cards built from the same values compare equal and hash alike.
 */
package unnamed;

public final class KitContentFeedCardUi {
    public final String id;
    public final CharSequence title;
    /**
     * Typed Object although the constructor accepts only a String.
     */
    public final Object imageUrl;
    public final Integer coverWidth;
    public final Integer coverHeight;
    public final boolean showPlayIcon;
    public final CharSequence durationText;
    public final CharSequence coverBadgeText;
    public final CharSequence tagText;
    public final CharSequence statsText;
    /**
     * Null means no fixed height was given.
     */
    public final Integer fixedCoverHeightDp;
    /**
     * equals and hashCode call methods on payload directly, so it must be non-null, and the
     * constructor does not check it.
     */
    public final Object payload;

    /**
     * Text arguments come in as String and are stored as CharSequence fields.
     */
    public KitContentFeedCardUi(String id, String title, String imageUrl, Integer coverWidth, Integer coverHeight, boolean showPlayIcon, String durationText, String coverBadgeText, String tagText, String statsText, Integer fixedCoverHeightDp, Object payload) {
        // Calling getClass() throws NullPointerException for a null id or title, which makes both
        // required; every other argument may be null.
        id.getClass();
        title.getClass();
        this.id = id;
        this.title = title;
        this.imageUrl = imageUrl;
        this.coverWidth = coverWidth;
        this.coverHeight = coverHeight;
        this.showPlayIcon = showPlayIcon;
        this.durationText = durationText;
        this.coverBadgeText = coverBadgeText;
        this.tagText = tagText;
        this.statsText = statsText;
        this.fixedCoverHeightDp = fixedCoverHeightDp;
        this.payload = payload;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // showPlayIcon is compared by value and payload through its own equals; every other field
        // goes through the null-aware areEqual.
        return (obj instanceof KitContentFeedCardUi) && ObjectUtils.areEqual(this.id, ((KitContentFeedCardUi) obj).id) && ObjectUtils.areEqual(this.title, ((KitContentFeedCardUi) obj).title) && ObjectUtils.areEqual(this.imageUrl, ((KitContentFeedCardUi) obj).imageUrl) && ObjectUtils.areEqual(this.coverWidth, ((KitContentFeedCardUi) obj).coverWidth) && ObjectUtils.areEqual(this.coverHeight, ((KitContentFeedCardUi) obj).coverHeight) && this.showPlayIcon == ((KitContentFeedCardUi) obj).showPlayIcon && ObjectUtils.areEqual(this.durationText, ((KitContentFeedCardUi) obj).durationText) && ObjectUtils.areEqual(this.coverBadgeText, ((KitContentFeedCardUi) obj).coverBadgeText) && ObjectUtils.areEqual(this.tagText, ((KitContentFeedCardUi) obj).tagText) && ObjectUtils.areEqual(this.statsText, ((KitContentFeedCardUi) obj).statsText) && ObjectUtils.areEqual(this.fixedCoverHeightDp, ((KitContentFeedCardUi) obj).fixedCoverHeightDp) && this.payload.equals(((KitContentFeedCardUi) obj).payload);
    }

    public final int hashCode() {
        // Each field is added to the running total and the total is multiplied by 31, with null
        // fields adding 0. Example: id "a" (97) and title "b" (98) give (98 + 97*31) * 31 = 3105 *
        // 31 = 96255 before imageUrl is added.
        int hash = (this.title.hashCode() + (this.id.hashCode() * 31)) * 31;
        Object imageUrl = this.imageUrl;
        int hash2 = (hash + (imageUrl == null ? 0 : imageUrl.hashCode())) * 31;
        Integer coverWidth = this.coverWidth;
        int hash3 = (hash2 + (coverWidth == null ? 0 : coverWidth.hashCode())) * 31;
        Integer coverHeight = this.coverHeight;
        // showPlayIcon is folded in by HashOutlines.hashBoolean, and the durationText term is then
        // added to its result.
        int hash4 = HashOutlines.hashBoolean((hash3 + (coverHeight == null ? 0 : coverHeight.hashCode())) * 31, 31, this.showPlayIcon);
        CharSequence durationText = this.durationText;
        int hash5 = (hash4 + (durationText == null ? 0 : durationText.hashCode())) * 31;
        CharSequence coverBadgeText = this.coverBadgeText;
        int hash6 = (hash5 + (coverBadgeText == null ? 0 : coverBadgeText.hashCode())) * 31;
        CharSequence tagText = this.tagText;
        int hash7 = (hash6 + (tagText == null ? 0 : tagText.hashCode())) * 31;
        CharSequence statsText = this.statsText;
        int hash8 = (hash7 + (statsText == null ? 0 : statsText.hashCode())) * 31;
        Integer fixedCoverHeightDp = this.fixedCoverHeightDp;
        // payload is added last, with no further multiply.
        return this.payload.hashCode() + ((hash8 + (fixedCoverHeightDp != null ? fixedCoverHeightDp.hashCode() : 0)) * 31);
    }

    public final String toString() {
        String id = this.id;
        CharSequence title = this.title;
        Object imageUrl = this.imageUrl;
        Integer coverWidth = this.coverWidth;
        Integer coverHeight = this.coverHeight;
        boolean showPlayIcon = this.showPlayIcon;
        CharSequence durationText = this.durationText;
        CharSequence coverBadgeText = this.coverBadgeText;
        CharSequence tagText = this.tagText;
        CharSequence statsText = this.statsText;
        Integer fixedCoverHeightDp = this.fixedCoverHeightDp;
        Object payload = this.payload;
        // Fields print in declaration order as name=value, and absent values print as null.
        StringBuilder builder = new StringBuilder("KitContentFeedCardUi(id=");
        builder.append(id);
        builder.append(", title=");
        builder.append((Object) title);
        builder.append(", imageUrl=");
        builder.append(imageUrl);
        builder.append(", coverWidth=");
        builder.append(coverWidth);
        builder.append(", coverHeight=");
        builder.append(coverHeight);
        builder.append(", showPlayIcon=");
        builder.append(showPlayIcon);
        builder.append(", durationText=");
        builder.append((Object) durationText);
        builder.append(", coverBadgeText=");
        builder.append((Object) coverBadgeText);
        builder.append(", tagText=");
        builder.append((Object) tagText);
        builder.append(", statsText=");
        builder.append((Object) statsText);
        builder.append(", fixedCoverHeightDp=");
        builder.append(fixedCoverHeightDp);
        builder.append(", payload=");
        builder.append(payload);
        builder.append(")");
        return builder.toString();
    }
}
