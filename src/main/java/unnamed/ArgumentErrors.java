/*
 * Rejects a bad argument: raise and fail both throw, so a caller's code after either call never
 * runs.
 */
package unnamed;

/** Throws IllegalArgumentException with the message given. */
public final class ArgumentErrors {
    private ArgumentErrors() {
    }

    public static void raise(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
