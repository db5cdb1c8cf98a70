/*
 * Immutable holder of three ints, compared field by field and hashed so that equal triples get
 * equal hashes.
 */
package unnamed;

public final class IntTriple {
    public final int first;

    public final int second;

    public final int third;

    public IntTriple(int first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && IntTriple.class == o.getClass()) {
            IntTriple other = (IntTriple) o;
            if (this.first != other.first) {
                return false;
            } else if (this.second != other.second) {
                return false;
            } else {
                return this.third == other.third;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Uses the standard 31-multiplier combination: (1, 2, 3) gives (1*31+2)*31+3 = 1026. Large
        // fields overflow and wrap deterministically.
        return ((this.first * 31 + this.second) * 31 + this.third);
    }
}
