package unnamed;

/** Hash folding and toString appends for the value classes. */
public final class FormatUtils {
    private FormatUtils() {
    }

    public static int hashCombineLong(int seed, int multiplier, long value) {
        return (seed + Long.hashCode(value)) * multiplier;
    }

    /** label + value + next */
    public static void appendLongAndLabel(StringBuilder sb, String label, long value, String next) {
        sb.append(label).append(value).append(next);
    }

    public static String appendFloatAndString(StringBuilder sb, String end, float value) {
        return sb.append(value).append(end).toString();
    }
}
