package unnamed;

/**
 * Throws IllegalArgumentException naming the rejected value after the message.
 */
public final class ValueErrors {
    private ValueErrors() {
    }

    public static void illegalArgument(Object value, String message) {
        throw new IllegalArgumentException(message + value);
    }
}
