package unnamed;

/**
 * Throw helpers. (The splash adapters' log lines it also served are lambdas in those adapters.)
 */
public final class AdAdapterSupplier {

    /**
     * Always throws IllegalArgumentException, with the message followed by the four values in
     * order. It never returns normally.
     */
    public static void accumulateWidth(Object first, Object second, Object third, Object fourth, String message) {
        throw new IllegalArgumentException(new StringBuilder(message).append(first).append(second).append(third).append(fourth).toString());
    }

    /**
     * Always throws, with no message.
     */
    public static void fail() {
        throw new IllegalArgumentException();
    }

    /**
     * Always throws. The message is followed by the float and the suffix, e.g. "x=" 1.5 "px" gives
     * "x=1.5px".
     */
    public static void failFloat(String message, float value, Object suffix) {
        throw new IllegalArgumentException(new StringBuilder(message).append(value).append(suffix).toString());
    }

    /**
     * Always throws the checked ParseException2, so callers must declare or catch it.
     */
    public static void failParse(String message) throws ParseException2 {
        throw new ParseException2(message);
    }

    /**
     * Always throws IllegalStateException with the given message.
     */
    public static void failState(String message) {
        throw new IllegalStateException(message);
    }

    /**
     * Always throws. The message is followed by both values.
     */
    public static void failWith2(Object first, Object second, String message) {
        throw new IllegalArgumentException(new StringBuilder(message).append(first).append(second).toString());
    }
}
