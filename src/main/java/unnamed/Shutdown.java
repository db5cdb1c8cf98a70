package unnamed;

/**
 * Ends an operation the platform does not support.
 */
public final class Shutdown {

    public static void execute() {
        throw new UnsupportedOperationException("Unsupported");
    }
}
