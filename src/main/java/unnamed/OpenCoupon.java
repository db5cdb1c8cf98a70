/*
 * Immutable event carrying a URL, whose equality, hashing and text form depend only on that URL,
 * so two instances with equal URLs compare equal.
 */
package unnamed;

public final class OpenCoupon implements TenantEvent {
    public final String url;

    public OpenCoupon(String url) {
        // Rejects a null url up front, so hashCode can dereference it.
        url.getClass();
        this.url = url;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenCoupon)) {
            return false;
        }
        if (!NullSafe.areEqual(this.url, ((OpenCoupon) obj).url)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.url.hashCode();
    }

    @Override
    public final String toString() {
        return StringConcat.concat("OpenCoupon(url=", this.url, ")");
    }
}
