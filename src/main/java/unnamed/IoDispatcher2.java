package unnamed;


import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
public final class IoDispatcher2 extends CoroutineDispatcher {
    public static final IoDispatcher2 INSTANCE = new IoDispatcher2();

    @Override // unnamed.CancellableMarker
    public final void dispatch(CoroutineContext coroutineContext3, Runnable runnable) {
        // dispatch and dispatchYield both use the shared default scheduler and differ only in the
        // last flag.
        xb0.defaultDispatcher.scheduler.dispatch(runnable, true, false);
    }

    @Override // unnamed.CancellableMarker
    public final void dispatchYield(CoroutineContext coroutineContext3, Runnable runnable) {
        xb0.defaultDispatcher.scheduler.dispatch(runnable, true, true);
    }

    @Override // unnamed.CancellableMarker
    public final CoroutineDispatcher limitedParallelism(int i, String str) {
        ah3.checkParallelism(i);
        // At or above ParallelismLimits.MAX no limit applies. This same dispatcher is returned,
        // wrapped only when a name is given.
        if (i >= ParallelismLimits.MAX) {
            return str != null ? new bx1(this, str) : this;
        }
        return super.limitedParallelism(i, str);
    }

    @Override
    public final String toString() {
        return "Dispatchers.IO";
    }
}
