package unnamed;

/**
 * Continuation for TransformingFlow2.collect; the L$ fields keep locals across suspension.
 */
public final class CollectContinuation5 extends p60 {
    public Object value;
    public int label;
    public TransformingFlow2 L$0;
    public FlowCollector2 L$1;
    public CollectContext L$2;
    public final TransformingFlow2 flow;


    public CollectContinuation5(TransformingFlow2 flowCapture, o60 continuation) {
        super(continuation);
        flow = flowCapture;
    }

    @Override
    public final Object invokeSuspend(Object response) {
        this.value = response;
        // The sign bit marks this call as a resumption of collect.
        label |= 0x80000000;
        return flow.collect(null, this);
    }
}
