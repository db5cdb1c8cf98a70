/*
 * Builds two lookup tables once, when the class loads. encodeTable gives, for each byte value, its
 * two lowercase hex digits packed into one int. decodeTable gives, for each character code below
 * 256, its hex digit value, or -1 when the character is not a hex digit.
 */
package unnamed;

public abstract class HexCodec {
    public static final int[] encodeTable;
    public static final long[] decodeTable = new long[256];

    static {
        int[] iArr = new int[256];
        for (int i = 0; i < 256; i++) {
            // The high-nibble digit goes in bits 8 to 15 and the low-nibble digit in bits 0 to 7,
            // e.g. i = 0x3F yields ('3' << 8) | 'f'.
            iArr[i] = ("0123456789abcdef".charAt(i >> 4) << '\b') | "0123456789abcdef".charAt(i & 15);
        }
        encodeTable = iArr;
        int[] iArr2 = new int[256];
        for (int i2 = 0; i2 < 256; i2++) {
            iArr2[i2] = ("0123456789ABCDEF".charAt(i2 >> 4) << '\b') | "0123456789ABCDEF".charAt(i2 & 15);
        }
        int[] iArr3 = new int[256];
        for (int i3 = 0; i3 < 256; i3++) {
            iArr3[i3] = -1;
        }
        int i4 = 0;
        for (int i5 = 0; i5 < 16; i5++) {
            iArr3["0123456789abcdef".charAt(i5)] = i5;
        }
        for (int i6 = 0; i6 < 16; i6++) {
            iArr3["0123456789ABCDEF".charAt(i6)] = i6;
        }
        long[] jArr = decodeTable;
        for (int i7 = 0; i7 < 256; i7++) {
            // Every entry starts as -1, so after the fill any negative lookup marks a character
            // that is not a hex digit.
            jArr[i7] = -1;
        }
        int i8 = 0;
        for (int i9 = 0; i9 < 16; i9++) {
            jArr["0123456789abcdef".charAt(i9)] = i8;
            i8++;
        }
        int i10 = 0;
        // Uppercase letters get the same values 10 to 15 as lowercase, so decoding ignores case.
        while (i4 < 16) {
            jArr["0123456789ABCDEF".charAt(i4)] = i10;
            i4++;
            i10++;
        }
    }
}
