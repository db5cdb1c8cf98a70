/*
 * Declares a closeable coroutine dispatcher whose subclasses expose the Executor that backs it.
 */
package unnamed;

import java.io.Closeable;
import java.util.concurrent.Executor;
import kotlinx.coroutines.CoroutineDispatcher;

public abstract class ExecutorDispatcher extends CoroutineDispatcher implements Closeable, AutoCloseable {

    static {
        CoroutineDispatcher.Key.getClass();
    }

    public abstract Executor getExecutor();
}
