/*
 * Immutable key for resolving a web URL from a required Placement authMode, an optional H5Config
 * and an optional tenant host, with all three used in equality and hashing. Its toString and
 * hashCode also carry a fixed syncCookie=true term that no field stores, so that term never tells
 * two instances apart.
 */
package unnamed;

public final class WebUrlResolveContext {
    public final Placement authMode;
    public final H5Config centerPubH5Config;
    public final String tenantH5Host;

    public WebUrlResolveContext(Placement authMode, H5Config centerPubH5Config, String tenantH5Host) {
        // A null authMode throws NullPointerException; the other two may be null.
        authMode.getClass();
        this.authMode = authMode;
        this.centerPubH5Config = centerPubH5Config;
        this.tenantH5Host = tenantH5Host;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof WebUrlResolveContext) {
                WebUrlResolveContext other = (WebUrlResolveContext) o;
                // authMode is compared with ==, so only the identical Placement instance matches.
                if (authMode == other.authMode && ObjectUtils.equal(centerPubH5Config, other.centerPubH5Config) && ObjectUtils.equal(tenantH5Host, other.tenantH5Host)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode(true) is the constant 1231 seed standing for the fixed syncCookie term,
        // and it shifts every hash equally.
        int result = Boolean.hashCode(true) * 31;
        int resultWithAuth = (authMode.hashCode() + result) * 31;
        H5Config config = this.centerPubH5Config;
        int resultWithConfig = (resultWithAuth + (config == null ? 0 : config.hashCode())) * 31;
        String host = this.tenantH5Host;
        return resultWithConfig + (host != null ? host.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return StringHelper.appendTwoStrings(new StringBuilder("WebUrlResolveContext(syncCookie=true, authMode=").append(authMode)
                .append(", centerPubH5Config=").append(centerPubH5Config).append(", tenantH5Host="), tenantH5Host, ")");
    }
}
