package unnamed;

import com.google.zxing.oned.rss.FinderPattern;

/**
 * One RSS-14 half read from a row: its value, checksum portion and finder pattern, and how many
 * rows have shown it so far (1 when first read).
 */
public final class Rss14Pair {
    public final int a;
    public final int b;
    public final FinderPattern c;
    public int d = 1;

    public Rss14Pair(int value, int checksumPortion, FinderPattern finderPattern) {
        this.a = value;
        this.b = checksumPortion;
        this.c = finderPattern;
    }
}
