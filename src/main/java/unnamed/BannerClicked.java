/*
 * Event value carrying one clicked HomeBanner; equality, hash and text all come from the banner
 * alone.
 */
package unnamed;

public final class BannerClicked implements LiveEvent {

    public final HomeBanner banner;

    public BannerClicked(HomeBanner banner) {
        // getClass() on the argument throws NullPointerException for a null banner, so banner is
        // never null.
        banner.getClass();
        this.banner = banner;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BannerClicked)) {
            return false;
        }
        return ObjectUtils.areEqual(this.banner, ((BannerClicked) obj).banner);
    }

    @Override
    public final int hashCode() {
        return this.banner.hashCode();
    }

    @Override
    public final String toString() {
        return "BannerClicked(banner=" + this.banner + ")";
    }
}
