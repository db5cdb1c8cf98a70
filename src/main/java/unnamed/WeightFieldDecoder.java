/*
 * Formats a 60-bit buffer as text through the inherited padded-number helpers. The variant chooses
 * both the bracketed header written by appendHeader and whether extractValue shifts the value,
 * with both using the same 10000 threshold.
 */
package unnamed;

public final class WeightFieldDecoder extends PaddedNumberFormatter {
    public final int variant;

    public WeightFieldDecoder(BitBuffer bitBuffer, int i) {
        super(bitBuffer);
        this.variant = i;
    }

    @Override
    public final String decode() throws DecodeException {
        // Any buffer size other than 60 throws DecodeException before anything is appended.
        if (((BitBuffer) bits).size != 60) {
            throw DecodeException.create();
        }
        StringBuilder sb = new StringBuilder();
        appendDigits(5, sb);
        appendPadded(sb, 45, 15);
        return sb.toString();
    }

    @Override
    public final void appendHeader(int i, StringBuilder sb) {
        switch (variant) {
            case 0:
                sb.append("(3103)");
                break;
            default:
                // For non-zero variants, 9999 gets "(3202)" and 10000 or more gets "(3203)".
                if (i < 10000) {
                    sb.append("(3202)");
                } else {
                    sb.append("(3203)");
                }
                break;
        }
    }

    @Override
    public final int extractValue(int i) {
        switch (variant) {
            case 0:
                break;
            default:
                // Uses the same split as appendHeader: 12345 becomes 2345 and pairs with "(3203)",
                // while variant 0 returns every value unchanged.
                if (i < 10000) {
                    break;
                }
                i -= 10000;
                break;
        }
        return i;
    }
}
