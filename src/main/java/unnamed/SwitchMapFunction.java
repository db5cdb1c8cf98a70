/*
 * Adapts a MediatorLiveData into a Kotlin Function1: each invoke passes the stored source and the
 * argument to one of two static Transformations helpers, chosen by mode.
 */
package unnamed;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.Transformations$switchMap$2;

import kotlin.jvm.functions.Function1;

public final class SwitchMapFunction implements Function1 {

    public final int mode;         // 0 selects Transformations.e, any other value Transformations$switchMap$2.a
    public final MediatorLiveData source;

    public SwitchMapFunction(MediatorLiveData source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    /**
     * mode is fixed per instance, so an instance always calls the same helper and returns that
     * helper's result unchanged.
     */
    @Override
    public Object invoke(Object p1) {
        return mode == 0
            ? Transformations.e(source, p1)
            : Transformations$switchMap$2.a(source, p1);
    }
}
