package unnamed;

/** Appends two label/value pairs of a data-class toString. */
public final class ToStringHelper {
    private ToStringHelper() {
    }

    public static void appendPairs(StringBuilder sb, Object label, Object value, Object nextLabel, Object nextValue) {
        sb.append(label).append(value).append(nextLabel).append(nextValue);
    }
}
