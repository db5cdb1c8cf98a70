/*
 * Wraps a long whose 64 bits are read as an unsigned number, and orders, compares and prints it
 * that way.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;
public final class UnsignedLong implements Comparable {
    public final long data;

    public UnsignedLong(long j) {
        this.data = j;
    }

    @Override
    public final int compareTo(Object obj) {
        long other = ((UnsignedLong) obj).data;
        long signBit = Long.MIN_VALUE;
        // Flipping the sign bit of both values maps unsigned order onto signed order; for example,
        // -1 (2^64-1) becomes Long.MAX_VALUE and sorts above 1.
        return Intrinsics.compare(this.data ^ signBit, other ^ signBit);
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof UnsignedLong) && this.data == ((UnsignedLong) obj).data;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.data);
    }

    @Override
    public final String toString() {
        long value = this.data;
        if (value >= 0) {
            CharsKt.checkRadix(10);
            return Long.toString(value, 10);
        }
        // Unsigned division by 10: halve first so the dividend fits a signed long
        long quotient = ((value >>> 1) / 10) << 1;
        // The halved estimate can be one too small, leaving a remainder from 10 to 19; for -1 it
        // gives 1844674407370955160 with remainder 15, which the check below adjusts to
        // 1844674407370955161 and 5.
        long remainder = value - quotient * 10;
        if (remainder >= 10) {
            remainder -= 10;
            quotient += 1;
        }
        CharsKt.checkRadix(10);
        String str = Long.toString(quotient, 10);
        CharsKt.checkRadix(10);
        String str2 = Long.toString(remainder, 10);
        return str.concat(str2);
    }
}
