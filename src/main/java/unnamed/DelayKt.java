package unnamed;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/** Flow builders and operators as the Java callers use them. */
public final class DelayKt {

    private DelayKt() {
    }

    /**
     * A shared flow with no replay that buffers extraBufferCapacity values for slow collectors;
     * defaults carries the bits of the parameters left at their defaults.
     */
    public static MutableSharedFlow sharedFlow(int extraBufferCapacity, int defaults) {
        return SharedFlowKt.MutableSharedFlow(0, extraBufferCapacity, BufferOverflow.SUSPEND);
    }

    public static Flow merge(Flow... flows) {
        return FlowKt.merge(flows);
    }

    /** The first value of flow that predicate accepts. */
    public static Object collectFirst(Flow flow, Function2 predicate, Continuation completion) {
        return FlowKt.first(flow, predicate, completion);
    }

    public static Iterator iteratorOf(Function2 block) {
        return SequencesKt.iterator(block);
    }

    /** flow collected in context, through a buffer of capacity with the given overflow. */
    public static Flow fuseFlow(Flow flow, CoroutineContext context, int capacity, BufferOverflow overflow) {
        return FlowKt.buffer(FlowKt.flowOn(flow, context), capacity, overflow);
    }
}
