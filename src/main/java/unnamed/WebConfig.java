/*
 * Immutable value object pairing a web URL with a NavigationScope token source and a WebCookieMode
 * cookie policy; equals, hashCode and toString all use those three fields.
 */
package unnamed;

public final class WebConfig {
    public final String url;
    public final NavigationScope tokenSource;
    public final WebCookieMode cookieInjectionPolicy;
    public WebConfig(String str, NavigationScope navigationScope, WebCookieMode webCookieMode) {
        // A null tokenSource or policy throws NullPointerException here. url is not checked, yet
        // equals and hashCode dereference it.
        navigationScope.getClass();
        webCookieMode.getClass();
        this.url = str;
        this.tokenSource = navigationScope;
        this.cookieInjectionPolicy = webCookieMode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof WebConfig) {
            WebConfig webConfig = (WebConfig) obj;
            // tokenSource and cookieInjectionPolicy are compared by identity, url by content.
            if (this.url.equals(webConfig.url) && this.tokenSource == webConfig.tokenSource && this.cookieInjectionPolicy == webConfig.cookieInjectionPolicy) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Computes 31*(31*url.hashCode() + tokenSource.hashCode()) +
        // cookieInjectionPolicy.hashCode(), over the same fields equals compares.
        return this.cookieInjectionPolicy.hashCode() + ((this.tokenSource.hashCode() + (this.url.hashCode() * 31)) * 31);
    }
    @Override
    public final String toString() {
        return "Web(url=" + this.url + ", tokenSource=" + this.tokenSource + ", cookieInjectionPolicy=" + this.cookieInjectionPolicy + ")";
    }
}
