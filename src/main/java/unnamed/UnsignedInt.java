/*
 * Wraps an int read as a 32-bit unsigned value for ordering and printing. Equality and hashing use
 * the raw bits.
 */
package unnamed;

public final class UnsignedInt implements Comparable {
    public final int value;

    public UnsignedInt(int i) {
        this.value = i;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        int i = ((UnsignedInt) obj).value;
        int i2 = this.value;
        // Flipping the sign bit maps unsigned order onto signed order. -1 (4294967295 unsigned)
        // becomes 0x7FFFFFFF and sorts above 1.
        return ObjectUtils.compare(i2 ^ Integer.MIN_VALUE, i ^ Integer.MIN_VALUE);
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof UnsignedInt) && this.value == ((UnsignedInt) obj).value) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        // Masking into a long yields the unsigned value, so -1 prints as 4294967295.
        return String.valueOf(this.value & 4294967295L);
    }
}
