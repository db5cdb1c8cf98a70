/*
 * Continuation for EarnRefDialogHelper.showWatchMoreDialog, holding a dialog field plus the result
 * and label, and re-entering that method on each resumption.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class RepoCallContinuation extends ContinuationImpl {
    public CenterDialog dialog;
    public Object result;
    public int label;
    public final EarnRefDialogHelper helper;

    public RepoCallContinuation(EarnRefDialogHelper helper, Continuation completion) {
        super(completion);
        this.helper = helper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this continuation as in use for the re-entered call.
        this.label |= Integer.MIN_VALUE;
        return this.helper.showWatchMoreDialog(null, this);
    }
}
