/*
 * Wraps a two-argument suspending block as a continuation that starts the block once. label
 * records progress: 0 before the start, 1 after the block has been invoked with receiver and this
 * continuation, and 2 once a later resumption has returned its result.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;

public final class SuspendLambdaAdapter extends RestrictedSuspensionContinuation {

    public int label;

    public final Function2 block;

    public final Continuation receiver;

    public SuspendLambdaAdapter(Continuation completion, Continuation receiver, Function2 block) {
        super(completion);
        this.block = block;
        this.receiver = receiver;
    }

    @Override
    public Object invokeSuspend(Object result) {
        int state = this.label;
        // A resumption with label 1 returns the result it is handed. Any further call sees label 2
        // and is reported through AdAdapterSupplier.failState.
        if (state != 0) {
            if (state == 1) {
                this.label = 2;
                ResultUtils.throwOnFailure(result);
                return result;
            }
            AdAdapterSupplier.failState("This coroutine had already completed");
            return null;
        } else {
            this.label = 1;
            ResultUtils.throwOnFailure(result);
            Function2 function = this.block;
            function.getClass();
            // Ensures the block accepts two arguments before it is invoked with receiver and this
            // continuation.
            ResultUtils.checkArity(2, function);

            return function.invoke(this.receiver, this);
        }
    }
}
