/*
 * Serializable pair of two values, each of which may be null. Equality and hashing use both
 * values, and toString prints them as (first, second).
 */
package unnamed;

import java.io.Serializable;

/**
 * Serializing a pair throws NotSerializableException if either value is not itself serializable.
 */
public final class Pair2 implements Serializable {
    public final Object first;
    public final Object second;

    public Pair2(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Pair2)) {
            return false;
        }
        Pair2 other = (Pair2) o;
        if (!ObjectUtils.areEqual(this.first, other.first)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.second, other.second)) {
            return false;
        }
        return true;
    }

    /**
     * Each null value counts as 0, so first hashing to 1 and second hashing to 2 gives 1*31+2 =
     * 33.
     */
    @Override
    public final int hashCode() {
        Object obj = this.first;
        int hashCode = (obj == null ? 0 : obj.hashCode()) * 31;
        Object obj2 = this.second;
        return hashCode + (obj2 != null ? obj2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "(" + this.first + ", " + this.second + ')';
    }
}
