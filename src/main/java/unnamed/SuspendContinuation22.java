/*
 * Holds the suspended state of EarnRefDialogHelper.getDisplayUnit: its label and the result
 * delivered on resume.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class SuspendContinuation22 extends ContinuationImpl {
    public int label;
    public final EarnRefDialogHelper modulesTokenHelper;
    public Object result;

    public SuspendContinuation22(EarnRefDialogHelper earnRefDialogHelper, Continuation continuation) {
        super(continuation);
        this.modulesTokenHelper = earnRefDialogHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering getDisplayUnit with this object, which
        // flags the call as a resume.
        this.label |= Integer.MIN_VALUE;
        return this.modulesTokenHelper.getDisplayUnit(this);
    }
}
