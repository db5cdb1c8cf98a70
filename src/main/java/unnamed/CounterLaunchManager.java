package unnamed;

import android.app.Activity;
import android.app.Application;

import com.brivelix.yuehome.MainActivity;

import java.util.concurrent.atomic.AtomicLong;
import kotlin.Pair;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class CounterLaunchManager implements PromotionSearchRequest {
    public final MutableStateFlow<EarnFloatingEntryConfig> first = StateFlowFactory.create(null);
    public final MutableStateFlow<EarnBottomTabConfig> second = StateFlowFactory.create(null);
    public final CoroutineScope scope;
    public final LazyValue2 queue;
    public final AtomicLong counter1;
    public final AtomicLong counter2;

    public CounterLaunchManager() {
        CompletableJob job = CommonUtils2.createDefault();
        // read only so that the dispatcher holder is initialized
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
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

    /** The same fetch again, after the user changed. */
    public final void relaunch() {
        launchNext();
    }

    /** The first fetch of the earn config, when the main screen first asks for this capability. */
    @Override
    public final void initialize(Application application) {
        launchNext();
    }

    @Override
    public final StateFlow<EarnFloatingEntryConfig> getFloatingEntry() {
        return first;
    }

    @Override
    public final StateFlow<EarnBottomTabConfig> getEarnBottomTab() {
        return second;
    }

    /** The floating entry leads to the earn tab. */
    @Override
    public final void onFloatingEntryClick(Activity activity) {
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).selectTab(MainTab2.EARN);
        }
    }

    /** Counts one impression of the earn bottom tab while the config shows it. */
    @Override
    public final void reportEarnBottomImpressionIfVisible() {
        EarnBottomTabConfig tab = second.getValue();
        if (tab != null && Boolean.TRUE.equals(tab.enabled)) {
            Tracker.trackEvent("earn_bottom_tab_impression", new Pair[0], true);
        }
    }
}
