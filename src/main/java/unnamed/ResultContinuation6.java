/*
 * Continuation that resumes EarnRefDialogHelper.setMeasureVoiceEnabled(false) with itself.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class ResultContinuation6 extends ContinuationImpl {
    public Object result;
    public int label;
    public final EarnRefDialogHelper this$0;

    public ResultContinuation6(EarnRefDialogHelper this$0, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = obj;
        this.result = obj2;
        // Stores the resumed value and sets the sign bit of label before passing this same object
        // back into setMeasureVoiceEnabled.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.setMeasureVoiceEnabled(false, this);
    }
}
