/*
 * Wraps a two-argument callback as a one-argument Activity handler that runs the callback at most
 * once, sharing the AtomicBoolean guard with any other instance built on the same flag. Binding
 * type 0 reports NoActivityState with a null activity; any other type reports ActivityReadyState
 * with the received activity.
 */
package unnamed;

import android.app.Activity;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActivityCallbackFunction implements Function1 {
    public final int __bindingType;
    public final AtomicBoolean called;
    public final Function2 block;

    public ActivityCallbackFunction(AtomicBoolean called, Function2 block, int bindingType) {
        this.__bindingType = bindingType;
        this.called = called;
        this.block = block;
    }

    @Override
    public Object invoke(Object arg) {
        Activity activity = (Activity) arg;
        switch (this.__bindingType) {
            case 0:
                // compareAndSet lets only the first call across all holders of this flag run
                // block; later calls from either branch just return Unit.
                if (called.compareAndSet(false, true)) {
                    block.invoke(NoActivityState.INSTANCE, null);
                }
                return Unit.INSTANCE;
            default:
                if (called.compareAndSet(false, true)) {
                    block.invoke(ActivityReadyState.INSTANCE, activity);
                }
                return Unit.INSTANCE;
        }
    }
}
