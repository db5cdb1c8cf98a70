package unnamed;

/** Throws IllegalArgumentException with the message given (an unsupported class, index or value). */
public final class FullScreenLogMessage {
    private FullScreenLogMessage() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void fail(String a, String b, String c) {
        throw new IllegalArgumentException(a + b + c);
    }

    public static void log(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void report(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void reportError(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void raise(int value, String prefix) {
        throw new IllegalArgumentException(prefix + value);
    }

    /** prefix + value + suffix, for example "Unable to convert " + drawable + " to a Bitmap". */
    public static void failWith(Object value, String suffix, String prefix) {
        throw new IllegalArgumentException(prefix + value + suffix);
    }
}
