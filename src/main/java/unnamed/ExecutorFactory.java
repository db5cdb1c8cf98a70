package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Builds the pool ThreadUtils keeps for its background tasks (IO-bound: 2 × CPUs + 1 threads).
 */
public final class ExecutorFactory {
    private ExecutorFactory() {
    }

    public static ExecutorService newExecutor() {
        return Executors.newFixedThreadPool(2 * Runtime.getRuntime().availableProcessors() + 1);
    }
}
