/*
 * Weakly holds a ResourceHolder, which is enqueued on the given queue once collected. The key and
 * the enabled flag are held strongly, so both stay readable after the referent is gone.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class TargetWeakReference extends WeakReference {
    public DecodedResource callback;
    public final boolean enabled;
    public final Key owner;

    public TargetWeakReference(Key key, ResourceHolder resourceHolder, ReferenceQueue referenceQueue) {
        super(resourceHolder, referenceQueue);
        LoginTokenMapper.requireNonNull(key, "Argument must not be null");
        this.owner = key;
        boolean isEnabled = resourceHolder.enabled;
        // callback is the only mutable field and starts null.
        this.callback = null;
        this.enabled = isEnabled;
    }
}
