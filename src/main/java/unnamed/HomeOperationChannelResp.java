/*
 * An immutable record for one home operation channel entry. It has 29 nullable fields, which only
 * the constructor sets, read through getters. toString, hashCode and equals are all value-based.
 * Each field carries a SerializedName whose name matches the field itself. Many String fields
 * differ only in name, such as the image, background, subtitle and jump variants. The class stores
 * each one apart and picks none, so choosing among them is left to callers. Every field is final
 * and holds a Long, Integer or String, so an instance never changes after construction and its
 * hash stays stable in sets or as a map key.
 */
package unnamed;

public final class HomeOperationChannelResp {
    /**
     * Boxed, so a missing value stays null. hashCode counts a null as 0, as it does for a null in
     * any other field.
     */
    @SerializedName("id")
    private final Long id;
    /**
     * Like jumpType, nativePageType and sort, this may be null, and no range is checked here.
     */
    @SerializedName("entryNo")
    private final Integer entryNo;
    @SerializedName("name")
    private final String name;
    @SerializedName("title")
    private final String title;
    @SerializedName("url")
    private final String url;
    /**
     * icon, iconUrl, picUrl, coverPic, coverUrl and imageUrl are separate Strings; none falls back
     * to another inside this class.
     */
    @SerializedName("icon")
    private final String icon;
    @SerializedName("iconUrl")
    private final String iconUrl;
    @SerializedName("picUrl")
    private final String picUrl;
    @SerializedName("coverPic")
    private final String coverPic;
    @SerializedName("coverUrl")
    private final String coverUrl;
    @SerializedName("imageUrl")
    private final String imageUrl;
    @SerializedName("subtitle")
    private final String subtitle;
    /**
     * subTitle is a separate field from subtitle above. The two differ only by letter case and are
     * compared, hashed and printed on their own.
     */
    @SerializedName("subTitle")
    private final String subTitle;
    /**
     * The six background fields are likewise kept apart, with no order of preference set here.
     */
    @SerializedName("moduleBackgroundUrl")
    private final String moduleBackgroundUrl;
    @SerializedName("moduleBackgroundImage")
    private final String moduleBackgroundImage;
    @SerializedName("moduleBg")
    private final String moduleBg;
    @SerializedName("backgroundImage")
    private final String backgroundImage;
    @SerializedName("backgroundPic")
    private final String backgroundPic;
    @SerializedName("backgroundUrl")
    private final String backgroundUrl;
    /**
     * jumpType is stored as given; this class neither reads it nor ties it to the jump URL fields
     * below.
     */
    @SerializedName("jumpType")
    private final Integer jumpType;
    /**
     * jumpToUrl, jumpTo, jumpUrl, linkUrl and targetUrl sit side by side, and no field takes
     * precedence here.
     */
    @SerializedName("jumpToUrl")
    private final String jumpToUrl;
    @SerializedName("jumpTo")
    private final String jumpTo;
    @SerializedName("jumpUrl")
    private final String jumpUrl;
    @SerializedName("linkUrl")
    private final String linkUrl;
    @SerializedName("targetUrl")
    private final String targetUrl;
    @SerializedName("nativePageType")
    private final Integer nativePageType;
    /**
     * targetId is a String, unlike the numeric id, so compare it as text.
     */
    @SerializedName("targetId")
    private final String targetId;
    @SerializedName("targetName")
    private final String targetName;
    /**
     * sort comes last in the hash, so its value is added without another multiply by 31.
     */
    @SerializedName("sort")
    private final Integer sort;

    /**
     * Parameters are positional and follow field order. With long runs of String parameters,
     * swapping two still compiles, so callers must keep this exact order. No value is checked or
     * given a default.
     */
    public HomeOperationChannelResp(Long id, Integer entryNo, String name, String title, String url, String icon, String iconUrl, String picUrl, String coverPic, String coverUrl, String imageUrl, String subtitle, String subTitle, String moduleBackgroundUrl, String moduleBackgroundImage, String moduleBg, String backgroundImage, String backgroundPic, String backgroundUrl, Integer jumpType, String jumpToUrl, String jumpTo, String jumpUrl, String linkUrl, String targetUrl, Integer nativePageType, String targetId, String targetName, Integer sort) {
        this.id = id;
        this.entryNo = entryNo;
        this.name = name;
        this.title = title;
        this.url = url;
        this.icon = icon;
        this.iconUrl = iconUrl;
        this.picUrl = picUrl;
        this.coverPic = coverPic;
        this.coverUrl = coverUrl;
        this.imageUrl = imageUrl;
        this.subtitle = subtitle;
        this.subTitle = subTitle;
        this.moduleBackgroundUrl = moduleBackgroundUrl;
        this.moduleBackgroundImage = moduleBackgroundImage;
        this.moduleBg = moduleBg;
        this.backgroundImage = backgroundImage;
        this.backgroundPic = backgroundPic;
        this.backgroundUrl = backgroundUrl;
        this.jumpType = jumpType;
        this.jumpToUrl = jumpToUrl;
        this.jumpTo = jumpTo;
        this.jumpUrl = jumpUrl;
        this.linkUrl = linkUrl;
        this.targetUrl = targetUrl;
        this.nativePageType = nativePageType;
        this.targetId = targetId;
        this.targetName = targetName;
        this.sort = sort;
    }

    /**
     * Each getter returns the stored reference as is, and any of them may return null.
     */
    public final Long getId() {
        return this.id;
    }

    public final Integer getEntryNo() {
        return this.entryNo;
    }

    public final String getName() {
        return this.name;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final String getIconUrl() {
        return this.iconUrl;
    }

    public final String getPicUrl() {
        return this.picUrl;
    }

    public final String getCoverPic() {
        return this.coverPic;
    }

    public final String getCoverUrl() {
        return this.coverUrl;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getSubTitle() {
        return this.subTitle;
    }

    public final String getModuleBackgroundUrl() {
        return this.moduleBackgroundUrl;
    }

    public final String getModuleBackgroundImage() {
        return this.moduleBackgroundImage;
    }

    public final String getModuleBg() {
        return this.moduleBg;
    }

    public final String getBackgroundImage() {
        return this.backgroundImage;
    }

    public final String getBackgroundPic() {
        return this.backgroundPic;
    }

    public final String getBackgroundUrl() {
        return this.backgroundUrl;
    }

    /**
     * Returns the boxed value; unboxing a null to int at the call site throws
     * NullPointerException.
     */
    public final Integer getJumpType() {
        return this.jumpType;
    }

    public final String getJumpToUrl() {
        return this.jumpToUrl;
    }

    public final String getJumpTo() {
        return this.jumpTo;
    }

    public final String getJumpUrl() {
        return this.jumpUrl;
    }

    public final String getLinkUrl() {
        return this.linkUrl;
    }

    public final String getTargetUrl() {
        return this.targetUrl;
    }

    public final Integer getNativePageType() {
        return this.nativePageType;
    }

    public final String getTargetId() {
        return this.targetId;
    }

    public final String getTargetName() {
        return this.targetName;
    }

    public final Integer getSort() {
        return this.sort;
    }

    /**
     * Joins every field in declaration order as name=value pairs, and nulls print as the text
     * null. Example: with only id set to 7, the output begins HomeOperationChannelResp(id=7,
     * entryNo=null, name=null.
     */
    public String toString() {
        Long l = this.id;
        Integer num = this.entryNo;
        String str = this.name;
        String str2 = this.title;
        String str3 = this.url;
        String str4 = this.icon;
        String str5 = this.iconUrl;
        String str6 = this.picUrl;
        String str7 = this.coverPic;
        String str8 = this.coverUrl;
        String str9 = this.imageUrl;
        String str10 = this.subtitle;
        String str11 = this.subTitle;
        String str12 = this.moduleBackgroundUrl;
        String str13 = this.moduleBackgroundImage;
        String str14 = this.moduleBg;
        String str15 = this.backgroundImage;
        String str16 = this.backgroundPic;
        String str17 = this.backgroundUrl;
        Integer num2 = this.jumpType;
        String str18 = this.jumpToUrl;
        String str19 = this.jumpTo;
        String str20 = this.jumpUrl;
        String str21 = this.linkUrl;
        String str22 = this.targetUrl;
        Integer num3 = this.nativePageType;
        String str23 = this.targetId;
        String str24 = this.targetName;
        Integer num4 = this.sort;
        return "HomeOperationChannelResp(id=" + l + ", entryNo=" + num + ", name=" + str + ", title=" + str2 + ", url=" + str3 + ", icon=" + str4 + ", iconUrl=" + str5 + ", picUrl=" + str6 + ", coverPic=" + str7 + ", coverUrl=" + str8 + ", imageUrl=" + str9 + ", subtitle=" + str10 + ", subTitle=" + str11 + ", moduleBackgroundUrl=" + str12 + ", moduleBackgroundImage=" + str13 + ", moduleBg=" + str14 + ", backgroundImage=" + str15 + ", backgroundPic=" + str16 + ", backgroundUrl=" + str17 + ", jumpType=" + num2 + ", jumpToUrl=" + str18 + ", jumpTo=" + str19 + ", jumpUrl=" + str20 + ", linkUrl=" + str21 + ", targetUrl=" + str22 + ", nativePageType=" + num3 + ", targetId=" + str23 + ", targetName=" + str24 + ", sort=" + num4 + ")";
    }

    /**
     * Folds all 29 fields in declaration order with multiplier 31, and each null counts as 0.
     */
    public int hashCode() {
        Long l = this.id;
        // i starts at 0 and is set only from a non-null sort, so a null sort adds nothing.
        int i = 0;
        int hashCode = l == null ? 0 : l.hashCode();
        Integer num = this.entryNo;
        int hashCode2 = num == null ? 0 : num.hashCode();
        String str = this.name;
        int hashCode3 = str == null ? 0 : str.hashCode();
        String str2 = this.title;
        int hashCode4 = str2 == null ? 0 : str2.hashCode();
        String str3 = this.url;
        int hashCode5 = str3 == null ? 0 : str3.hashCode();
        String str4 = this.icon;
        int hashCode6 = str4 == null ? 0 : str4.hashCode();
        String str5 = this.iconUrl;
        int hashCode7 = str5 == null ? 0 : str5.hashCode();
        String str6 = this.picUrl;
        int hashCode8 = str6 == null ? 0 : str6.hashCode();
        String str7 = this.coverPic;
        int hashCode9 = str7 == null ? 0 : str7.hashCode();
        String str8 = this.coverUrl;
        int hashCode10 = str8 == null ? 0 : str8.hashCode();
        String str9 = this.imageUrl;
        int hashCode11 = str9 == null ? 0 : str9.hashCode();
        String str10 = this.subtitle;
        int hashCode12 = str10 == null ? 0 : str10.hashCode();
        String str11 = this.subTitle;
        int hashCode13 = str11 == null ? 0 : str11.hashCode();
        String str12 = this.moduleBackgroundUrl;
        int hashCode14 = str12 == null ? 0 : str12.hashCode();
        String str13 = this.moduleBackgroundImage;
        int hashCode15 = str13 == null ? 0 : str13.hashCode();
        String str14 = this.moduleBg;
        int hashCode16 = str14 == null ? 0 : str14.hashCode();
        String str15 = this.backgroundImage;
        int hashCode17 = str15 == null ? 0 : str15.hashCode();
        String str16 = this.backgroundPic;
        int hashCode18 = str16 == null ? 0 : str16.hashCode();
        String str17 = this.backgroundUrl;
        int hashCode19 = str17 == null ? 0 : str17.hashCode();
        Integer num2 = this.jumpType;
        int hashCode20 = num2 == null ? 0 : num2.hashCode();
        String str18 = this.jumpToUrl;
        int hashCode21 = str18 == null ? 0 : str18.hashCode();
        String str19 = this.jumpTo;
        int hashCode22 = str19 == null ? 0 : str19.hashCode();
        String str20 = this.jumpUrl;
        int hashCode23 = str20 == null ? 0 : str20.hashCode();
        String str21 = this.linkUrl;
        int hashCode24 = str21 == null ? 0 : str21.hashCode();
        String str22 = this.targetUrl;
        int hashCode25 = str22 == null ? 0 : str22.hashCode();
        Integer num3 = this.nativePageType;
        int hashCode26 = num3 == null ? 0 : num3.hashCode();
        String str23 = this.targetId;
        int hashCode27 = str23 == null ? 0 : str23.hashCode();
        String str24 = this.targetName;
        int hashCode28 = str24 == null ? 0 : str24.hashCode();
        Integer num4 = this.sort;
        if (num4 != null) {
            i = num4.hashCode();
        }
        // Example: if only sort is set, to 7, every earlier term is 0, so the result is 7. If only
        // targetName is set, with hash h, it is multiplied by 31 once, giving 31*h. int arithmetic
        // wraps silently on overflow. Field order matters, so swapping the values of name and
        // title usually changes the result.
        return (((((((((((((((((((((((((((((((((((((((((((((((((((((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + hashCode5) * 31) + hashCode6) * 31) + hashCode7) * 31) + hashCode8) * 31) + hashCode9) * 31) + hashCode10) * 31) + hashCode11) * 31) + hashCode12) * 31) + hashCode13) * 31) + hashCode14) * 31) + hashCode15) * 31) + hashCode16) * 31) + hashCode17) * 31) + hashCode18) * 31) + hashCode19) * 31) + hashCode20) * 31) + hashCode21) * 31) + hashCode22) * 31) + hashCode23) * 31) + hashCode24) * 31) + hashCode25) * 31) + hashCode26) * 31) + hashCode27) * 31) + hashCode28) * 31) + i;
    }

    /**
     * Value equality over all 29 fields, each checked with ObjectUtils.areEqual in declaration
     * order.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof rejects null and every other type; because the class is final, no subclass
        // can make equality one-sided.
        if (!(obj instanceof HomeOperationChannelResp)) {
            return false;
        }
        HomeOperationChannelResp homeOperationChannelResp = (HomeOperationChannelResp) obj;
        // && stops at the first field that differs, starting with id. A new field must be added
        // here and in hashCode together, or equal objects could hash differently.
        return ObjectUtils.areEqual(this.id, homeOperationChannelResp.id) && ObjectUtils.areEqual(this.entryNo, homeOperationChannelResp.entryNo) && ObjectUtils.areEqual(this.name, homeOperationChannelResp.name) && ObjectUtils.areEqual(this.title, homeOperationChannelResp.title) && ObjectUtils.areEqual(this.url, homeOperationChannelResp.url) && ObjectUtils.areEqual(this.icon, homeOperationChannelResp.icon) && ObjectUtils.areEqual(this.iconUrl, homeOperationChannelResp.iconUrl) && ObjectUtils.areEqual(this.picUrl, homeOperationChannelResp.picUrl) && ObjectUtils.areEqual(this.coverPic, homeOperationChannelResp.coverPic) && ObjectUtils.areEqual(this.coverUrl, homeOperationChannelResp.coverUrl) && ObjectUtils.areEqual(this.imageUrl, homeOperationChannelResp.imageUrl) && ObjectUtils.areEqual(this.subtitle, homeOperationChannelResp.subtitle) && ObjectUtils.areEqual(this.subTitle, homeOperationChannelResp.subTitle) && ObjectUtils.areEqual(this.moduleBackgroundUrl, homeOperationChannelResp.moduleBackgroundUrl) && ObjectUtils.areEqual(this.moduleBackgroundImage, homeOperationChannelResp.moduleBackgroundImage) && ObjectUtils.areEqual(this.moduleBg, homeOperationChannelResp.moduleBg) && ObjectUtils.areEqual(this.backgroundImage, homeOperationChannelResp.backgroundImage) && ObjectUtils.areEqual(this.backgroundPic, homeOperationChannelResp.backgroundPic) && ObjectUtils.areEqual(this.backgroundUrl, homeOperationChannelResp.backgroundUrl) && ObjectUtils.areEqual(this.jumpType, homeOperationChannelResp.jumpType) && ObjectUtils.areEqual(this.jumpToUrl, homeOperationChannelResp.jumpToUrl) && ObjectUtils.areEqual(this.jumpTo, homeOperationChannelResp.jumpTo) && ObjectUtils.areEqual(this.jumpUrl, homeOperationChannelResp.jumpUrl) && ObjectUtils.areEqual(this.linkUrl, homeOperationChannelResp.linkUrl) && ObjectUtils.areEqual(this.targetUrl, homeOperationChannelResp.targetUrl) && ObjectUtils.areEqual(this.nativePageType, homeOperationChannelResp.nativePageType) && ObjectUtils.areEqual(this.targetId, homeOperationChannelResp.targetId) && ObjectUtils.areEqual(this.targetName, homeOperationChannelResp.targetName) && ObjectUtils.areEqual(this.sort, homeOperationChannelResp.sort);
    }
}
