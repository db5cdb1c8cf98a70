/*
 * Runs a two-argument action at most once, whether it is called as a Kotlin function or through
 * the verify listener's onResult. A shared AtomicBoolean guards the run, and before the action
 * runs, the lifecycle watcher stored in the holder, if any, is unregistered.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

import cn.jiguang.verifysdk.api.VerifyListener;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlin.Unit;

public final class ActivityOnceCallback implements Function2, VerifyListener {
    public final Function2 action;
    public final Ref.ObjectRef holder;
    public final AtomicBoolean invoked;

    public ActivityOnceCallback(AtomicBoolean invoked, Ref.ObjectRef holder, Function2 action) {
        this.invoked = invoked;
        this.holder = holder;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        // compareAndSet lets only the first caller through; later or concurrent calls return Unit
        // without acting.
        if (this.invoked.compareAndSet(false, true)) {
            LoginActivityWatcher watcher = (LoginActivityWatcher) this.holder.element;
            // The watcher is unregistered only if its handled flag was true, and the flag is
            // cleared in the same step so it is not unregistered twice.
            if (watcher != null && watcher.handled.compareAndSet(true, false)) {
                watcher.application.unregisterActivityLifecycleCallbacks(watcher);
            }
            this.action.invoke(first, second);
        }
        return Unit.INSTANCE;
    }

    /**
     * The authorization page closed with this code and message (the operator is not passed on).
     */
    @Override
    public void onResult(int code, String content, String operator) {
        invoke(code, content);
    }
}
