package unnamed;

import java.util.concurrent.Executor;

/**
 * Call adapter that delivers call results on the given executor.
 */
public final class ExecutorCallAdapter {
    public final Executor callbackExecutor;

    public ExecutorCallAdapter(Executor callbackExecutor) {
        this.callbackExecutor = callbackExecutor;
    }
}
