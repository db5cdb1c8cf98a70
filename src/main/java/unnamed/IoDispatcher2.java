/*
 * Acts as the shared IO coroutine dispatcher. It sends every task to kotlinx's DefaultScheduler
 * with the blocking flag set and reports itself as Dispatchers.IO. dispatchYield differs from
 * dispatch only by its third flag.
 */
package unnamed;


import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.internal.LimitedDispatcherKt;
import kotlinx.coroutines.internal.NamedDispatcher;
import kotlinx.coroutines.scheduling.DefaultScheduler;
import kotlinx.coroutines.scheduling.TasksKt;
public final class IoDispatcher2 extends CoroutineDispatcher {
    public static final IoDispatcher2 INSTANCE = new IoDispatcher2();

    @Override
    public final void dispatch(CoroutineContext coroutineContext3, Runnable runnable) {
        DefaultScheduler.INSTANCE.dispatchWithContext$kotlinx_coroutines_core(runnable, true, false);
    }

    @Override
    public final void dispatchYield(CoroutineContext coroutineContext3, Runnable runnable) {
        DefaultScheduler.INSTANCE.dispatchWithContext$kotlinx_coroutines_core(runnable, true, true);
    }

    @Override
    public final CoroutineDispatcher limitedParallelism(int i, String str) {
        // checkParallelism rejects values below 1 before any dispatcher is built.
        LimitedDispatcherKt.checkParallelism(i);
        // At or above TasksKt.MAX_POOL_SIZE no limit applies. This same dispatcher is returned,
        // wrapped only when a name is given.
        if (i >= TasksKt.MAX_POOL_SIZE) {
            return str != null ? new NamedDispatcher(this, str) : this;
        }
        // Smaller limits get the base CoroutineDispatcher's limited view over this dispatcher.
        return super.limitedParallelism(i, str);
    }

    @Override
    public final String toString() {
        return "Dispatchers.IO";
    }
}
