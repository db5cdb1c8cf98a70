/*
 * A 128-bit identifier stored as two longs. It orders by unsigned value, high half first, and
 * compares equal only when both halves match. toString writes the 36-character grouped hex form.
 */
package unnamed;

import java.io.Serializable;

public final class UuidValue implements Comparable, Serializable {
    /**
     * Both halves are zero.
     */
    public static final UuidValue NIL = new UuidValue(0L, 0L);
    public final long mostSigBits;
    public final long leastSigBits;

    public UuidValue(long mostSigBits, long leastSigBits) {
        this.mostSigBits = mostSigBits;
        this.leastSigBits = leastSigBits;
    }

    @Override
    public final int compareTo(Object other) {
        UuidValue other2 = (UuidValue) other;
        // A null argument throws NullPointerException here, and an argument of another type fails
        // at the cast above.
        other2.getClass();
        // unsigned comparison of the two halves
        if (this.mostSigBits != other2.mostSigBits) {
            // XOR with Long.MIN_VALUE flips the sign bit. A high half of -1 (all bits set) then
            // ranks above 1, where a plain signed compare would put it below.
            return Long.compare(this.mostSigBits ^ Long.MIN_VALUE, other2.mostSigBits ^ Long.MIN_VALUE);
        }
        return Long.compare(this.leastSigBits ^ Long.MIN_VALUE, other2.leastSigBits ^ Long.MIN_VALUE);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UuidValue)) {
            return false;
        }
        UuidValue other2 = (UuidValue) other;
        if (this.mostSigBits != other2.mostSigBits || this.leastSigBits != other2.leastSigBits) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The halves are XORed before hashing, so swapping the two halves gives the same hash.
        return Long.hashCode(this.mostSigBits ^ this.leastSigBits);
    }

    @Override
    public final String toString() {
        // The separator byte 45 sits at positions 8, 13 and 18 and at 23. That leaves groups of 8,
        // 4, 4, 4 and 12 bytes: the first three come from mostSigBits and the last two from
        // leastSigBits.
        byte[] data = new byte[36];
        SystemUtils.writeBytesFromLong(data, 0, 0, 4, this.mostSigBits);
        data[8] = 45;
        SystemUtils.writeBytesFromLong(data, 9, 4, 6, this.mostSigBits);
        data[13] = 45;
        SystemUtils.writeBytesFromLong(data, 14, 6, 8, this.mostSigBits);
        data[18] = 45;
        SystemUtils.writeBytesFromLong(data, 19, 0, 2, this.leastSigBits);
        data[23] = 45;
        SystemUtils.writeBytesFromLong(data, 24, 2, 8, this.leastSigBits);
        return new String(data, kotlin.text.Charsets.UTF_8);
    }
}
