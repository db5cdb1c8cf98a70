/*
 * Keeps ActivityLifecycleListener instances for one androidx Lifecycle and forwards start, stop
 * and destroy events to each of them. It registers itself as an observer in the constructor and
 * unregisters from the owner's lifecycle on destroy. A listener added late gets one immediate
 * callback that matches the current state.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.HashSet;
import java.util.Iterator;

public final class LifecycleListenerSet implements ObserverRegistry, LifecycleObserver {
    /**
     * Because this is a HashSet, adding the same listener twice keeps one entry, and callback
     * order is unspecified.
     */
    public final HashSet listeners = new HashSet();
    public final Lifecycle lifecycle;

    public LifecycleListenerSet(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        lifecycle.addObserver(this);
    }

    @Override
    public final void addListener(ActivityLifecycleListener activityLifecycleListener) {
        this.listeners.add(activityLifecycleListener);
        Lifecycle lifecycle = this.lifecycle;
        // For example, adding while RESUMED calls onStart, adding while CREATED calls onStop, and
        // adding after destruction calls onDestroy.
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            activityLifecycleListener.onDestroy();
        } else if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            activityLifecycleListener.onStart();
        } else {
            activityLifecycleListener.onStop();
        }
    }

    @Override
    public final void removeListener(ActivityLifecycleListener activityLifecycleListener) {
        this.listeners.remove(activityLifecycleListener);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner lifecycleOwner) {
        // Listeners are notified first; only then does the set stop observing, so no further
        // events reach it.
        Iterator it = CommonUtils2.removeNulls(this.listeners).iterator();
        while (it.hasNext()) {
            ((ActivityLifecycleListener) it.next()).onDestroy();
        }
        lifecycleOwner.getLifecycle().removeObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart(LifecycleOwner lifecycleOwner) {
        // The set is passed through CommonUtils2.removeNulls before each listener gets onStart.
        Iterator it = CommonUtils2.removeNulls(this.listeners).iterator();
        while (it.hasNext()) {
            ((ActivityLifecycleListener) it.next()).onStart();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop(LifecycleOwner lifecycleOwner) {
        Iterator it = CommonUtils2.removeNulls(this.listeners).iterator();
        while (it.hasNext()) {
            ((ActivityLifecycleListener) it.next()).onStop();
        }
    }
}
