/*
 * A static helper that throws an IOException with the given message and never returns normally.
 */
package unnamed;

import java.io.IOException;

public final class ExceptionUtils {
    private ExceptionUtils() {
    }

    public static void ioFailure(String message) throws IOException {
        throw new IOException(message);
    }
}
