/*
 * Value pairing a cache key with a home shell, compared and hashed on both fields.
 */
package unnamed;

public final class HomeShellObservation {
    public final String cacheKey;
    public final HomeShell shell;

    public HomeShellObservation(String cacheKey, HomeShell shell) {
        this.cacheKey = cacheKey;
        this.shell = shell;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result;
        if (this != obj) {
            if (obj instanceof HomeShellObservation) {
                HomeShellObservation homeShellApply = (HomeShellObservation) obj;
                // The key goes through ObjectUtils.areEqual while the shell uses its own equals;
                // both must agree for equality.
                if (ObjectUtils.areEqual(this.cacheKey, homeShellApply.cacheKey)
                        && this.shell.equals(homeShellApply.shell)) {
                    result = true;
                } else {
                    result = false;
                }
            } else {
                result = false;
            }
        } else {
            result = true;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // Hash is 31 times the key's hash plus the shell's: key hash 2 and shell hash 5 give 67,
        // built from the same two fields equals compares.
        int iHashCode = this.cacheKey.hashCode() * 31;
        return this.shell.hashCode() + iHashCode;
    }

    @Override
    public final String toString() {
        return "HomeShellObservation(cacheKey=" + this.cacheKey + ", shell=" + this.shell + ")";
    }
}
