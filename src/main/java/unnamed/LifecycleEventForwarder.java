/*
 * Passes each lifecycle event to a static handler picked by kind. Kind 0 calls Lifecycle.a with
 * the target as an EventSink; any other kind calls SavedStateRegistryImpl.a with the target as a
 * SavedStateRegistryImpl.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.internal.SavedStateRegistryImpl;

public final class LifecycleEventForwarder implements LifecycleEventObserver {
    public final int kind;
    public final Object target;

    public LifecycleEventForwarder(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // The target must match the type its kind expects; a mismatch surfaces as a
        // ClassCastException on the first event.
        switch (this.kind) {
            case 0:
                Lifecycle.a((EventSink) this.target, lifecycleOwner, event);
                return;
            default:
                SavedStateRegistryImpl.a((SavedStateRegistryImpl) this.target, lifecycleOwner, event);
                return;
        }
    }
}
