/*
 * Holds the suspended state of MappingFlowCollector.emit, which it resumes through invokeSuspend.
 */
package unnamed;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class EmitContinuation5 extends ContinuationImpl {
    public Object result;
    public final MappingFlowCollector this$0;
    public int label;

    public EmitContinuation5(MappingFlowCollector mappingFlowCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = mappingFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resume value is kept here for emit to read back.
        this.result = obj;
        // Setting the sign bit flags this continuation as resuming before emit gets it again.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
