/*
 * Flow that collects its upstream through a ProxyCollector, which is given this wrapper with its
 * transform, a fresh shared reference and the downstream collector.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.internal.Ref;

public final class FlowCollectorWrapper implements Flow {
    public final Flow upstream;
    public final Function1 transform;

    public FlowCollectorWrapper(Flow flow2, Function1 function1) {
        this.upstream = flow2;
        this.transform = function1;
    }

    @Override // unnamed.Flow2
    public final Object collect(FlowCollector flowCollector2, Continuation continuation) {
        Ref.ObjectRef ref = new Ref.ObjectRef();
        // The shared reference starts at SystemUtils3.nullSentinel before any upstream value
        // arrives, and each collect call gets its own reference.
        ref.element = SystemUtils3.nullSentinel;
        Object collect = this.upstream.collect(new ProxyCollector(this, ref, flowCollector2), continuation);
        // The suspension marker is passed through so the caller suspends; any other completion is
        // reported as Unit.
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}
