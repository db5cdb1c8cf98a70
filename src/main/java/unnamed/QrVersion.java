/*
 * Holds a static table of symbol versions. Each entry has a width, a height, a dataWidth, a
 * dataHeight and a dp layout, and the constructor derives totalDataCodewords from that layout. The
 * table is built once, when the class loads. Entries 1 to 24 have equal width and height, while
 * entries 25 to 48 all have differing ones. toString prints only the version number.
 */
package unnamed;

public final class QrVersion {
    /**
     * Holds 48 entries in ascending version order, so VERSIONS[k] is version k+1 and VERSIONS[0]
     * is version 1. Only version 24 uses the two-IntSpan form of the dp constructor; every other
     * entry passes an int and one IntSpan.
     */
    public static final QrVersion[] VERSIONS = {new QrVersion(1, 10, 10, 8, 8, new dp(5, new IntSpan(1, 3, 5))), new QrVersion(2, 12, 12, 10, 10, new dp(7, new IntSpan(1, 5, 5))), new QrVersion(3, 14, 14, 12, 12, new dp(10, new IntSpan(1, 8, 5))), new QrVersion(4, 16, 16, 14, 14, new dp(12, new IntSpan(1, 12, 5))), new QrVersion(5, 18, 18, 16, 16, new dp(14, new IntSpan(1, 18, 5))), new QrVersion(6, 20, 20, 18, 18, new dp(18, new IntSpan(1, 22, 5))), new QrVersion(7, 22, 22, 20, 20, new dp(20, new IntSpan(1, 30, 5))), new QrVersion(8, 24, 24, 22, 22, new dp(24, new IntSpan(1, 36, 5))), new QrVersion(9, 26, 26, 24, 24, new dp(28, new IntSpan(1, 44, 5))), new QrVersion(10, 32, 32, 14, 14, new dp(36, new IntSpan(1, 62, 5))), new QrVersion(11, 36, 36, 16, 16, new dp(42, new IntSpan(1, 86, 5))), new QrVersion(12, 40, 40, 18, 18, new dp(48, new IntSpan(1, 114, 5))), new QrVersion(13, 44, 44, 20, 20, new dp(56, new IntSpan(1, 144, 5))), new QrVersion(14, 48, 48, 22, 22, new dp(68, new IntSpan(1, 174, 5))), new QrVersion(15, 52, 52, 24, 24, new dp(42, new IntSpan(2, 102, 5))), new QrVersion(16, 64, 64, 14, 14, new dp(56, new IntSpan(2, 140, 5))), new QrVersion(17, 72, 72, 16, 16, new dp(36, new IntSpan(4, 92, 5))), new QrVersion(18, 80, 80, 18, 18, new dp(48, new IntSpan(4, 114, 5))), new QrVersion(19, 88, 88, 20, 20, new dp(56, new IntSpan(4, 144, 5))), new QrVersion(20, 96, 96, 22, 22, new dp(68, new IntSpan(4, 174, 5))), new QrVersion(21, 104, 104, 24, 24, new dp(56, new IntSpan(6, 136, 5))), new QrVersion(22, 120, 120, 18, 18, new dp(68, new IntSpan(6, 175, 5))), new QrVersion(23, 132, 132, 20, 20, new dp(62, new IntSpan(8, 163, 5))), new QrVersion(24, 144, 144, 22, 22, new dp(new IntSpan(8, 156, 5), new IntSpan(2, 155, 5))), new QrVersion(25, 8, 18, 6, 16, new dp(7, new IntSpan(1, 5, 5))), new QrVersion(26, 8, 32, 6, 14, new dp(11, new IntSpan(1, 10, 5))), new QrVersion(27, 12, 26, 10, 24, new dp(14, new IntSpan(1, 16, 5))), new QrVersion(28, 12, 36, 10, 16, new dp(18, new IntSpan(1, 22, 5))), new QrVersion(29, 16, 36, 14, 16, new dp(24, new IntSpan(1, 32, 5))), new QrVersion(30, 16, 48, 14, 22, new dp(28, new IntSpan(1, 49, 5))), new QrVersion(31, 8, 48, 6, 22, new dp(15, new IntSpan(1, 18, 5))), new QrVersion(32, 8, 64, 6, 14, new dp(18, new IntSpan(1, 24, 5))), new QrVersion(33, 8, 80, 6, 18, new dp(22, new IntSpan(1, 32, 5))), new QrVersion(34, 8, 96, 6, 22, new dp(28, new IntSpan(1, 38, 5))), new QrVersion(35, 8, 120, 6, 18, new dp(32, new IntSpan(1, 49, 5))), new QrVersion(36, 8, 144, 6, 22, new dp(36, new IntSpan(1, 63, 5))), new QrVersion(37, 12, 64, 10, 14, new dp(27, new IntSpan(1, 43, 5))), new QrVersion(38, 12, 88, 10, 20, new dp(36, new IntSpan(1, 64, 5))), new QrVersion(39, 16, 64, 14, 14, new dp(36, new IntSpan(1, 62, 5))), new QrVersion(40, 20, 36, 18, 16, new dp(28, new IntSpan(1, 44, 5))), new QrVersion(41, 20, 44, 18, 20, new dp(34, new IntSpan(1, 56, 5))), new QrVersion(42, 20, 64, 18, 14, new dp(42, new IntSpan(1, 84, 5))), new QrVersion(43, 22, 48, 20, 22, new dp(38, new IntSpan(1, 72, 5))), new QrVersion(44, 24, 48, 22, 22, new dp(41, new IntSpan(1, 80, 5))), new QrVersion(45, 24, 64, 22, 14, new dp(46, new IntSpan(1, 108, 5))), new QrVersion(46, 26, 40, 24, 18, new dp(38, new IntSpan(1, 70, 5))), new QrVersion(47, 26, 48, 24, 22, new dp(42, new IntSpan(1, 90, 5))), new QrVersion(48, 26, 64, 24, 14, new dp(50, new IntSpan(1, 118, 5)))};
    public final int version;
    public final int width;
    public final int height;
    public final int dataWidth;
    public final int dataHeight;
    public final dp errorCorrection;
    /**
     * Computed once in the constructor and stored as an int, so later changes to errorCorrection
     * do not update it.
     */
    public final int totalDataCodewords;

    public QrVersion(int i, int i2, int i3, int i4, int i5, dp blockLayout) {
        this.version = i;
        this.width = i2;
        this.height = i3;
        this.dataWidth = i4;
        this.dataHeight = i5;
        this.errorCorrection = blockLayout;
        // c is added to each span's end before multiplying by that span's start, so c counts once
        // per unit of start in every span.
        int i6 = blockLayout.c;
        // The cast requires d to hold an IntSpan array; any other array type throws
        // ClassCastException here.
        IntSpan[] intSpanArr = (IntSpan[]) blockLayout.d;
        // An empty span array leaves the total at 0.
        int i7 = 0;
        // Sums (block count * (codewords per block + shared codewords)) over all block groups
        for (IntSpan intSpan : intSpanArr) {
            int i8 = intSpan.start;
            // With c = 5 and one span of start 1 and end 3, the total is (5+3)*1 = 8. With c = 4
            // and spans (start 2, end 10) and (start 1, end 12), it is 2*14 + 1*16 = 44.
            i7 += (i6 + intSpan.end) * i8;
        }
        this.totalDataCodewords = i7;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.version);
    }
}
