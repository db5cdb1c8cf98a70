package unnamed;

import java.io.Closeable;
import java.util.concurrent.Executor;

public abstract class ExecutorDispatcher extends CancellableMarker implements Closeable, AutoCloseable {

    static {
        // Reads CancellableMarker.Key whenever this class is initialized.
        CancellableMarker.Key.getClass();
    }

    public abstract Executor getExecutor();
}
