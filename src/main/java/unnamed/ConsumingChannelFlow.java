/*
 * Exposes a receive channel (Job4) as a flow and can limit it to a single consumer. With capacity
 * -3, collect pulls straight from the channel through StateFlowFactory.emitAllFromChannel, and
 * openChannel returns the channel itself; other capacities defer to the superclass. When consume
 * is true, collect (capacity -3 only) and openChannel set the consumed flag atomically, and a
 * second attempt is reported through AdAdapterSupplier.failState.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.Flow;

public final class ConsumingChannelFlow extends uy {
    public static final AtomicIntegerFieldUpdater consumedUpdater = AtomicIntegerFieldUpdater.newUpdater(ConsumingChannelFlow.class, "consumed$volatile");
    /**
     * 0 until the first collection or channel opening with consume set, then 1. It is held per
     * instance, so copies made by withContext start out unconsumed.
     */
    private volatile int consumed$volatile;
    public final Job4 channel;
    public final boolean consume;
    public ConsumingChannelFlow(Job4 receiveChannel, boolean z) {
        // Uses an empty context, capacity -3 and or.SUSPEND, so collect and openChannel work on
        // the channel directly.
        this(receiveChannel, z, EmptyContext.INSTANCE, -3, or.SUSPEND);
    }
    @Override
    public final Object collect(FlowCollector flowCollector2, Continuation continuation) {
        int i = this.capacity;
        Object coroutineSingletons = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (i == -3) {
            boolean z = this.consume;
            // getAndSet returns the old value, so the first caller sees 0 and goes on while every
            // later caller sees 1. With consume false the flag is never touched and repeated
            // collection is allowed.
            if (z && consumedUpdater.getAndSet(this, 1) == 1) {
                AdAdapterSupplier.failState("ReceiveChannel.consumeAsFlow can be collected just once");
                return null;
            }
            Object result = StateFlowFactory.emitAllFromChannel(flowCollector2, this.channel, z, continuation);
            if (result == coroutineSingletons) {
                return result;
            }
        } else {
            Object collect = super.collect(flowCollector2, continuation);
            if (collect == coroutineSingletons) {
                return collect;
            }
        }
        return Unit.INSTANCE;
    }
    @Override
    public final String describe() {
        return "channel=" + this.channel;
    }
    @Override
    public final Object emitTo(ValueCollector valueCollector, Continuation continuation) {
        Object result = StateFlowFactory.emitAllFromChannel(new ValueCollectorAdapter(valueCollector), this.channel, this.consume, continuation);
        // Passes the suspension marker through so the caller suspends; a finished result is
        // reported as Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
    @Override
    public final uy withContext(CoroutineContext coroutineContext3, int i, or bufferOverflow) {
        return new ConsumingChannelFlow(this.channel, this.consume, coroutineContext3, i, bufferOverflow);
    }
    @Override
    public final Flow withDefaultContext() {
        return new ConsumingChannelFlow(this.channel, this.consume);
    }
    @Override
    public final Job4 openChannel(i70 coroutineScope) {
        if (this.consume && consumedUpdater.getAndSet(this, 1) == 1) {
            AdAdapterSupplier.failState("ReceiveChannel.consumeAsFlow can be collected just once");
            return null;
        }
        if (this.capacity == -3) {
            return this.channel;
        }
        return super.openChannel(coroutineScope);
    }
    public ConsumingChannelFlow(Job4 channel, boolean consume, CoroutineContext context, int capacity, or onBufferOverflow) {
        super(context, capacity, onBufferOverflow);
        this.channel = channel;
        this.consume = consume;
    }
}
