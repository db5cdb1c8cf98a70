package unnamed;

import android.util.Log;

import java.io.IOException;

/**
 * Throwing and logging helpers: a view binding that misses a view fails with NullPointerException,
 * a failed file operation with IOException, a broken state with IllegalStateException.
 */
public final class Errors {
    private Errors() {
    }

    public static void raiseNullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void throwIo(String message) throws IOException {
        throw new IOException(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void logError(String message, Throwable error) {
        Log.e("Errors", message, error);
    }
}
