package unnamed;

/**
 * The error-correction layout of one Data Matrix symbol size: c error-correction codewords per
 * block, and in d the block groups (block count as start, data codewords per block as end).
 */
public final class dp {
    public final int c;
    public final Object d;

    public dp(int c, IntSpan blocks) {
        this.c = c;
        this.d = new IntSpan[]{blocks};
    }

    /** The one size with two block groups (144x144) has 62 error-correction codewords per block. */
    public dp(IntSpan first, IntSpan second) {
        this.c = 62;
        this.d = new IntSpan[]{first, second};
    }
}
