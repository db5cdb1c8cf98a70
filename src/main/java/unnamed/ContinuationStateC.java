/*
 * Resumable state for MultiKindHelper.shouldShowBindPrompt, tied to one helper instance.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class ContinuationStateC extends ContinuationImpl {

    public Object result;
    public int label;
    public final MultiKindHelper owner;

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Re-entry passes null and false instead of the original arguments, so only the label and
        // result stored here carry the call's progress.
        return owner.shouldShowBindPrompt(null, false, this);
    }
    
    public ContinuationStateC(MultiKindHelper owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }
}
