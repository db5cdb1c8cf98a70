/*
 * Continuation object for ScopedFlowCollector2.invokeAction: on resume it stores the value in
 * result, marks label and calls invokeAction on the stepper again with itself.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class ChainCoroutine extends ContinuationImpl {
    public ScopedFlowCollector2 holder;
    public ScopedCollector nextStep;
    public Object result;
    public int label;
    /**
     * Fixed at construction; every resume goes back into this collector.
     */
    public final ScopedFlowCollector2 stepper;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resumption before control goes back into invokeAction.
        this.label |= Integer.MIN_VALUE;
        return this.stepper.invokeAction(this);
    }

    public ChainCoroutine(ScopedFlowCollector2 stepper, Continuation completion) {
        super(completion);
        this.stepper = stepper;
    }
}
