package unnamed;

import java.io.Closeable;

import kotlin.io.CloseableKt;

/**
 * Holder of a screen's state; also closes a resource after a failure the way Kotlin's use {} does.
 */
public final class Outcome {
    /** Closes resource; a failure while closing is added to cause as suppressed. */
    public static void closeFinally(Closeable resource, Throwable cause) {
        CloseableKt.closeFinally(resource, cause);
    }
}
