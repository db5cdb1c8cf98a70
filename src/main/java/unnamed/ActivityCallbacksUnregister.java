/*
 * Unregisters a stored set of activity lifecycle callbacks from an Application when called as a
 * one-argument Kotlin function, ignoring the Throwable it receives and returning Unit. An
 * AtomicBoolean shared through the constructor makes the unregister run at most once, however many
 * times or threads call it.
 */
package unnamed;

import android.app.Application;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ActivityCallbacksUnregister implements Function1 {
    public final AtomicBoolean called;
    public final MultiRoleHolder holder;
    public final DismissCallback callbacks;

    public ActivityCallbacksUnregister(AtomicBoolean atomicBoolean, MultiRoleHolder multiRoleHolder, DismissCallback dismissCallback) {
        this.called = atomicBoolean;
        this.holder = multiRoleHolder;
        this.callbacks = dismissCallback;
    }

    @Override
    public Object invoke(Object th) {
        Throwable throwable = (Throwable) th;
        // compareAndSet moves false to true for exactly one caller, so later calls skip the
        // unregister and only return Unit.
        if (this.called.compareAndSet(false, true)) {
            Application application = (Application) this.holder.primary;
            Object value = this.callbacks.value;
            // The callbacks value must be set before this runs; a null value goes to the
            // uninitialized-property helper and never reaches the unregister call.
            if (value == null) {
                ObjectUtils.throwUninitializedProperty("callbacks");
                throw null;
            }
            application.unregisterActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) value);
        }
        return Unit.INSTANCE;
    }
}
