/*
 * Most helpers throw NullPointerException with the caller's message, under several names for
 * different callers. The no-argument fail, the two-argument report and throwUnexpectedState throw
 * other types. None of them returns normally.
 */
package unnamed;

import java.util.ConcurrentModificationException;

/**
 * Throws for the failures the generated view bindings and collections report: a missing required
 * view is a NullPointerException with the message given.
 */
public final class ErrorThrower {
    private ErrorThrower() {
    }

    /** A failed requirement. */
    public static void fail() {
        throw new IllegalArgumentException("Failed requirement.");
    }

    /**
     * Unlike the no-argument form, this overload throws NullPointerException, not
     * IllegalArgumentException.
     */
    public static void fail(String message) {
        throw new NullPointerException(message);
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void raise(String message) {
        throw new NullPointerException(message);
    }

    public static void throwError(String message) {
        throw new NullPointerException(message);
    }

    public static void report(String message) {
        throw new NullPointerException(message);
    }

    public static void report(String message, Throwable cause) {
        // Keeps the cause and throws IllegalStateException, unlike the one-argument report.
        throw new IllegalStateException(message, cause);
    }

    public static void throwWithMessage(String message) {
        throw new NullPointerException(message);
    }

    public static void throwMissingRequiredView(String message) {
        throw new NullPointerException(message);
    }

    public static void missingView(String message) {
        throw new NullPointerException(message);
    }

    public static void throwNull(String message) {
        throw new NullPointerException(message);
    }

    public static void throwConcurrentModification() {
        // Carries no message.
        throw new ConcurrentModificationException();
    }

    public static void throwUnexpectedState(int state, String prefix) {
        // The prefix comes first: prefix "bad " and state 3 give the message "bad 3".
        throw new IllegalStateException(prefix + state);
    }
}
