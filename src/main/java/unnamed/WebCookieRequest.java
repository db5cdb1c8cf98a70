/*
 * Immutable value that describes a web load by URL, auth placement, optional H5 config and a
 * force-cookie flag, with equality and hashing over all four.
 */
package unnamed;

public final class WebCookieRequest {

    public final H5Config centerPubH5Config;
    public final boolean forceInjectCookie;

    public final Placement authMode;

    public final String url;

    public WebCookieRequest(String str, Placement authMode, H5Config centerPubConfig, boolean z) {
        this.url = str;
        this.authMode = authMode;
        this.centerPubH5Config = centerPubConfig;
        this.forceInjectCookie = z;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WebCookieRequest)) {
            return false;
        }
        WebCookieRequest webCookieRequest = (WebCookieRequest) obj;
        // authMode is compared by identity, so two distinct Placement objects with the same
        // content count as different.
        return ObjectUtils.areEqual(this.url, webCookieRequest.url) && this.authMode == webCookieRequest.authMode && ObjectUtils.areEqual(this.centerPubH5Config, webCookieRequest.centerPubH5Config) && this.forceInjectCookie == webCookieRequest.forceInjectCookie;
    }

    @Override
    public int hashCode() {
        // url and authMode must be non-null here; only the config may be null, and then it counts
        // as 0. With a null config and the flag true, the hash is ((authMode hash + 31 × url hash)
        // × 31) × 31 + 1231.
        int iHashCode = (this.authMode.hashCode() + (this.url.hashCode() * 31)) * 31;
        H5Config centerPubConfig = this.centerPubH5Config;
        return Boolean.hashCode(this.forceInjectCookie) + ((iHashCode + (centerPubConfig == null ? 0 : centerPubConfig.hashCode())) * 31);
    }

    @Override
    public String toString() {
        return "WebCookieRequest(url=" + this.url + ", authMode=" + this.authMode + ", centerPubH5Config=" + this.centerPubH5Config + ", forceInjectCookie=" + this.forceInjectCookie + ")";
    }
}
