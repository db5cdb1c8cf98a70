/*
 * Immutable value object for a route request: a URL, an optional jump type and target, a
 * navigation scope used as the token source, and a map of extras. The constructor fills omitted
 * arguments from a bitmask and sets the H5 token policy and cookie mode to constants. equals,
 * hashCode and toString each cover all seven fields.
 */
package unnamed;

import java.util.Map;
import kotlin.collections.MapsKt;

public final class OpsRouteRequest {

    public final String url;
    public final Integer jumpType;
    public final String jumpTarget;
    public final TenantPolicy h5TokenPolicy;
    public final NavigationScope tokenSource;
    public final WebCookieMode cookieInjectionPolicy;
    public final Map nativeContentExtras;

    /**
     * Each mask bit replaces an argument with its default: 1 gives url "", 2 gives jumpType null,
     * 4 gives jumpTarget null, 16 gives scope TENANT, 64 gives empty extras. Other bits are
     * ignored.
     */
    public OpsRouteRequest(String str, Integer num, String target, NavigationScope scope, Map map, int mask) {
        // Defaulting runs before the check below, so a null str with bit 1 clear fails getClass()
        // with NullPointerException.
        str = (mask & 1) != 0 ? "" : str;
        NavigationScope resolvedScope = (mask & 16) != 0 ? NavigationScope.TENANT : scope;
        Map emptyMap = (mask & 64) != 0 ? kotlin.collections.MapsKt.emptyMap() : map;
        str.getClass();
        Integer resolvedJumpType = (mask & 2) != 0 ? null : num;
        String resolvedTarget = (mask & 4) != 0 ? null : target;
        this.url = str;
        this.jumpType = resolvedJumpType;
        this.jumpTarget = resolvedTarget;
        // No argument feeds these two fields, so every instance carries FROM_SOURCE and DEFAULT.
        this.h5TokenPolicy = TenantPolicy.FROM_SOURCE;
        this.tokenSource = resolvedScope;
        this.cookieInjectionPolicy = WebCookieMode.DEFAULT;
        this.nativeContentExtras = emptyMap;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpsRouteRequest)) {
            return false;
        }
        OpsRouteRequest opsRouteRequest = (OpsRouteRequest) obj;
        // Enum fields are compared by identity, the others through ObjectUtils.isEqual.
        return ObjectUtils.isEqual(this.url, opsRouteRequest.url) && ObjectUtils.isEqual(this.jumpType, opsRouteRequest.jumpType) && ObjectUtils.isEqual(this.jumpTarget, opsRouteRequest.jumpTarget) && this.h5TokenPolicy == opsRouteRequest.h5TokenPolicy && this.tokenSource == opsRouteRequest.tokenSource && this.cookieInjectionPolicy == opsRouteRequest.cookieInjectionPolicy && ObjectUtils.isEqual(this.nativeContentExtras, opsRouteRequest.nativeContentExtras);
    }

    @Override
    public final int hashCode() {
        // Folds the fields with a multiplier of 31 in declaration order; a null jumpType or
        // jumpTarget adds 0, while url, the enums and the extras map are dereferenced directly.
        int urlHash = this.url.hashCode() * 31;
        Integer num = this.jumpType;
        int jumpTypeHash = (urlHash + (num == null ? 0 : num.hashCode())) * 31;
        String str = this.jumpTarget;
        return this.nativeContentExtras.hashCode() + ((this.cookieInjectionPolicy.hashCode() + ((this.tokenSource.hashCode() + ((this.h5TokenPolicy.hashCode() + ((jumpTypeHash + (str != null ? str.hashCode() : 0)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "OpsRouteRequest(url=" + this.url + ", jumpType=" + this.jumpType + ", jumpTarget=" + this.jumpTarget + ", h5TokenPolicy=" + this.h5TokenPolicy + ", tokenSource=" + this.tokenSource + ", cookieInjectionPolicy=" + this.cookieInjectionPolicy + ", nativeContentExtras=" + this.nativeContentExtras + ")";
    }
}
