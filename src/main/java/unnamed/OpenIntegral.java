/*
 * Tenant event that carries a URL to open, with equality based on that URL. The constructor's
 * getClass call rejects a null url, so hashCode cannot fail.
 */
package unnamed;

public final class OpenIntegral implements TenantEvent {
    public final String url;

    public OpenIntegral(String url) {
        url.getClass();
        this.url = url;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof OpenIntegral) && ObjectUtils.equals(this.url, ((OpenIntegral) obj).url);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.url.hashCode();
    }

    @Override
    public final String toString() {
        return StringHelper.concatThree("OpenIntegral(url=", this.url, ")");
    }
}
