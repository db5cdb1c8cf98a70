/*
 * Value object for a path whose toString reports the fixed message "missing feedbackId". Equality
 * and hashing use only the path.
 */
package unnamed;

public final class InvalidPathResult extends ObjectUtils {

    public final String path;

    public InvalidPathResult(String path) {
        this.path = path;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InvalidPathResult)) {
            return false;
        }
        // A null path throws NullPointerException here and in hashCode.
        return this.path.equals(((InvalidPathResult) obj).path);
    }

    public final int hashCode() {
        return this.path.hashCode() * 31 + 1979597434;
    }

    public final String toString() {
        return StringHelper.concatThree("Invalid(path=", this.path, ", message=missing feedbackId)");
    }
}
