/*
 * Exposes a MutableSharedFlow as a plain fusible Flow, so collectors receive its emissions while
 * the mutable type stays hidden.
 */
package unnamed;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.internal.FusibleFlow;
import kotlinx.coroutines.channels.BufferOverflow;
public final class FlowWrapper implements FusibleFlow {
    public final Flow source;

    public FlowWrapper(MutableSharedFlow upstream) {
        this.source = upstream;
    }

    @Override
    public final Flow fuse(CoroutineContext context, int capacity, BufferOverflow overflow) {
        // Fusion with operators such as buffer or flowOn is handed to DelayKt.fuseFlow with this
        // wrapper as upstream.
        return DelayKt.fuseFlow(this, context, capacity, overflow);
    }

    @Override
    public final Object collect(FlowCollector flowCollector2, Continuation continuation2) {
        // Collection goes straight to the wrapped flow with the same collector and continuation.
        return this.source.collect(flowCollector2, continuation2);
    }
}
