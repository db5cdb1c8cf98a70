/*
 * Continuation for a suspended refreshPlayState call that, when resumed, stores the result and
 * calls refreshPlayState again with itself, wrapping any immediate value in Result3.
 */
package unnamed;


import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class SuspendingCollector extends ContinuationImpl {
    public int state;
    public Object result;
    public final MultiTypeHandler source;

    public SuspendingCollector(MultiTypeHandler eventManagerDispatcher, Continuation continuation) {
        super(continuation);

        source = eventManagerDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the state as resumed for the re-entered call.
        state |= Integer.MIN_VALUE;

        Object value = source.refreshPlayState(0L, false, this);
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return new Result3(value);
    }
}
