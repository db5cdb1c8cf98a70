/*
 * Holds the suspended state of showSignSuccessDialog so the call can resume after suspension. On
 * resume it records the result and re-enters the same method with placeholder arguments.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class FetchResumeContinuation extends ContinuationImpl {
    public LoadingAnimationAttachListener state;
    public Object result;
    public int label;
    public final EarnRefDialogHelper repository;

    public FetchResumeContinuation(EarnRefDialogHelper earnRefDialogHelper, Continuation continuationImpl2) {
        super(continuationImpl2);
        this.repository = earnRefDialogHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit on label is the coroutine convention that tells the state machine
        // it is resuming, not starting.
        this.label |= Integer.MIN_VALUE;
        return this.repository.showSignSuccessDialog(null, null, null, false, this);
    }
}
