package unnamed;

import android.app.Application;

import java.util.concurrent.atomic.AtomicLong;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class CounterLaunchManager implements PromotionSearchRequest {
    public final StateHolder first = StateFlowFactory.create(null);
    public final StateHolder second = StateFlowFactory.create(null);
    public final CoroutineScope scope;
    public final LazyValue2 queue;
    public final AtomicLong counter1;
    public final AtomicLong counter2;

    public CounterLaunchManager() {
        RootJob job = CommonUtils2.createDefault();
        // read only so that the dispatcher holder is initialized
        SchedulerDispatcher defaultDispatcher = CoroutineDispatchers.DEFAULT;
        this.scope = CoroutineScopeKt.CoroutineScope(CoroutineContexts.combine(job, Dispatchers.getIO()));
        // The capacity argument here is 20.
        ServiceFactory capacityFactory = new ServiceFactory(20);
        this.queue = new LazyValue2(capacityFactory);
        this.counter1 = new AtomicLong(0L);
        this.counter2 = new AtomicLong(0L);
    }

    public final void launchNext() {
        // Both counters are incremented on every launch, and each new value is passed into the
        // coroutine block.
        long c1 = counter1.incrementAndGet();
        long c2 = counter2.incrementAndGet();
        EarnConfigFetchContinuation block = new EarnConfigFetchContinuation(c2, this, c1, null);
        // The block runs in scope, which uses the IO dispatcher.
        CoroutineLauncher.launch(scope, null, null, block, 3);
    }

    @Override
    public final void initialize(Application application) {
    }
}
