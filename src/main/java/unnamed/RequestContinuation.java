/*
 * Carries the coroutine state of EarnRefDialogHelper.showParticipationGuide across suspensions. On
 * resume it stores the result, sets the sign bit of label and calls the method again, passing null
 * arguments and itself.
 */
package unnamed;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class RequestContinuation extends ContinuationImpl {
    public final EarnRefDialogHelper owner;
    public Object result;
    public int label;

    public RequestContinuation(EarnRefDialogHelper earnRefDialogHelper, Continuation continuation) {
        super(continuation);
        this.owner = earnRefDialogHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.showParticipationGuide(null, null, this);
    }
}
