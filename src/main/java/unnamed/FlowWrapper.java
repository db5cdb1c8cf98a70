package unnamed;


import kotlin.coroutines.Continuation;
public final class FlowWrapper implements Flow, Flow2, Fusible {
    public final Flow source;

    public FlowWrapper(Capability upstream) {
        this.source = upstream;
    }

    @Override
    public final Flow2 fuse(CoroutineContext3 context, int capacity, OverflowPolicy overflow) {
        // Fusing always goes through fuseFlow with this wrapper as the upstream.
        return DelayKt.fuseFlow(this, context, capacity, overflow);
    }

    @Override
    public final Object collect(FlowCollector2 flowCollector2, Continuation continuation2) {
        // Collection is passed straight to the wrapped source.
        return this.source.collect(flowCollector2, continuation2);
    }
}
