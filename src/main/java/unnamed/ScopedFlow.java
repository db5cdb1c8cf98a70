/*
 * Channel-backed flow with two kinds. Kind 0 wraps a suspend block that sends into the producer
 * scope, and kind 1 merges an Iterable of flows by collecting each one in its own coroutine. The
 * base class holds context, capacity and overflow. copy rebuilds the flow with new values but the
 * same source and kind, so fusing keeps its behaviour.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public class ScopedFlow extends ChannelFlowBase {

    public final int kind;
    public final Object source;

    public ScopedFlow(Object source, CoroutineContext context, int capacity, BufferOverflow overflow, int kind) {
        super(context, capacity, overflow);
        this.kind = kind;
        this.source = source;
    }

    @Override
    public ChannelFlowBase copy(CoroutineContext context, int capacity, BufferOverflow overflow) {
        int kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0:
                // Any kind other than 0 is rebuilt as kind 1, so the source must be an Iterable
                // there.
                return new ScopedFlow((Function2) source, context, capacity, overflow, 0);
            default:
                return new ScopedFlow((Iterable) source, context, capacity, overflow, 1);
        }
    }

    @Override
    public Job4 startFlow(ScopeOwner scope) {
        switch (this.kind) {
            case 1:
                SuspendTaskContinuation block = new SuspendTaskContinuation(15, this, null);
                // For kind 1, senders always suspend on a full buffer, whatever overflow was asked
                // for. The producer runs in the scope's context merged with this flow's context.
                CommandChannel channel = CommonUtils.createChannel(capacity, 4, BufferOverflow.SUSPEND);
                CoroutineContext newContext = MediaUtils.withCoroutineContext(scope, context);
                SendChannelWrapper producer = new SendChannelWrapper(newContext, channel);
                producer.start(LaunchMode.DEFAULT, producer, block);
                return producer;
            default:
                return super.startFlow(scope);
        }
    }

    @Override
    public Object collectBlock(SendScope scope, SuspendCallback continuation) {
        int kind = this.kind;
        Object unit = Unit.INSTANCE;
        Object source = this.source;
        switch (kind) {
            case 0:
                Object result = ((Function2) source).invoke(scope, continuation);
                // COROUTINE_SUSPENDED is passed up unchanged so the caller resumes later; any
                // finished result is reported as Unit.
                return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : unit;
            default:
                SendCollector collector = new SendCollector(scope);
                Iterator it = ((Iterable) source).iterator();
                while (it.hasNext()) {
                    // Each launch returns at once and this method does not wait for them. Every
                    // flow sends through the one SendCollector, so all their items share the
                    // scope's channel.
                    CoroutineLauncher.launch(scope, null, null, new SuspendTaskContinuation((Flow) it.next(), collector, null, 17), 3);
                }
                return unit;
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                return "block[" + this.source + "] -> " + super.toString();
            default:
                return super.toString();
        }
    }
}
