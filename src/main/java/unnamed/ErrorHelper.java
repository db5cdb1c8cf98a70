package unnamed;

/**
 * Shared throw helpers: each one throws with the given message and never returns.
 */
public final class ErrorHelper {

    private ErrorHelper() {
    }

    /** A view binding found a required view missing. */
    public static void raise(String message) {
        throw new NullPointerException(message);
    }

    /** As raise, for the bindings that name it this way. */
    public static void failWith(String message) {
        throw new NullPointerException(message);
    }

    /** An argument (or a view it names) is not what the caller requires. */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    /** The object is in a state that doesn't allow the call (e.g. "closed"). */
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}
