/*
 * Immutable value for one home-screen banner. The constructor calls getClass on title and
 * imageUrl, so a null in either throws NullPointerException at construction. targetUrl, jumpType
 * and jumpTarget may be null. equals compares source with ==. hashCode calls source.hashCode
 * without a null check, so source must be non-null whenever the banner is hashed.
 */
package unnamed;

/**
 * 首页 Banner 数据
 */
public final class HomeBanner {
    public final long bannerId;

    public final String title;

    /**
     * 图片地址
     */
    public final String imageUrl;

    public final String targetUrl;

    /**
     * Boxed Integer, so a banner may carry no jump type, and null is distinct from any number.
     */
    public final Integer jumpType;

    public final String jumpTarget;

    public final BannerSource source;

    public HomeBanner(long bannerId, String title, String imageUrl, String targetUrl, Integer jumpType, String jumpTarget, BannerSource source) {
        title.getClass();
        imageUrl.getClass();
        this.bannerId = bannerId;
        this.title = title;
        this.imageUrl = imageUrl;
        this.targetUrl = targetUrl;
        this.jumpType = jumpType;
        this.jumpTarget = jumpTarget;
        this.source = source;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HomeBanner)) return false;
        HomeBanner that = (HomeBanner) other;
        if (bannerId != that.bannerId) return false;
        if (!ObjectUtils.isEqual(title, that.title)) return false;
        if (!ObjectUtils.isEqual(imageUrl, that.imageUrl)) return false;
        if (!ObjectUtils.isEqual(targetUrl, that.targetUrl)) return false;
        if (!ObjectUtils.isEqual(jumpType, that.jumpType)) return false;
        if (!ObjectUtils.isEqual(jumpTarget, that.jumpTarget)) return false;
        if (source != that.source) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode folds the high and low 32 bits of bannerId. title and imageUrl are hashed
        // without null checks because the constructor has already rejected null for them.
        int result = Long.hashCode(bannerId);
        result = 31 * result + title.hashCode();
        result = 31 * result + imageUrl.hashCode();
        result = 31 * result + (targetUrl != null ? targetUrl.hashCode() : 0);
        result = 31 * result + (jumpType != null ? jumpType.hashCode() : 0);
        result = 31 * result + (jumpTarget != null ? jumpTarget.hashCode() : 0);
        result = 31 * result + source.hashCode();
        return result;
	}

    @Override
    public final String toString() {
        return "HomeBanner(id=" + bannerId + ", title=" + title + ", imageUrl=" + imageUrl + ", targetUrl=" + targetUrl
                + ", jumpType=" + jumpType + ", jumpTarget=" + jumpTarget + ", source=" + source + ")";
	}
}
