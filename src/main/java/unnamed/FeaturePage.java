/*
 * Immutable pairing of a page type with an extras map, compared as a value. Two pages are equal
 * when the page constants are identical and ObjectUtils.d returns true for the two extras maps.
 */
package unnamed;

import java.util.Map;

public final class FeaturePage {
    public final FeaturePageType page;
    public final Map extras;

    public FeaturePage(FeaturePageType page, Map extras) {
        // getClass makes a null page fail here with NullPointerException rather than later.
        page.getClass();
        this.page = page;
        this.extras = extras;
    }

    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FeaturePage) {
                FeaturePage that = (FeaturePage) other;
                if (this.page != that.page) {
                    return false;
                } else if (!ObjectUtils.d(this.extras, that.extras)) {
                    return false;
                } else {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int result = this.page.hashCode();
        // The hash is 31 times the page hash plus the extras hash, covering the same two fields
        // that equals compares. extras must be non-null for this call.
        return this.extras.hashCode() + (result * 31);
    }

    public final String toString() {
        return "FeaturePage(page=" + this.page + ", extras=" + this.extras + ")";
    }
}
