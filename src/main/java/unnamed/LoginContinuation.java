/*
 * Coroutine frame for MineViewModel.checkTimestampEvent. It keeps a flag and a time value across
 * suspensions, next to the resume result and the state label.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class LoginContinuation extends ContinuationImpl {
    public boolean savedFlag;
    public long savedTime;
    public Object result;
    public int label;
    public final MineViewModel viewModel;

    public LoginContinuation(MineViewModel mineViewModel, Continuation completion) {
        super(completion);
        this.viewModel = mineViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        // Calls checkTimestampEvent again with false and this frame, and the label's sign bit
        // marks the call as a resume.
        return this.viewModel.checkTimestampEvent(false, this);
    }
}
