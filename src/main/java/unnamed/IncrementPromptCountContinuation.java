/*
 * Suspension frame for MultiKindHelper.incrementPromptCount; it holds a long position, the resumed
 * result and a flag word between suspensions.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class IncrementPromptCountContinuation extends ContinuationImpl {
    public long position;
    public Object result;
    public int flags;
    public final MultiKindHelper owner;

    public IncrementPromptCountContinuation(MultiKindHelper multiKindHelper, Continuation continuationImpl2) {
        super(continuationImpl2);
        this.owner = multiKindHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags = Integer.MIN_VALUE | this.flags;
        // Re-enters incrementPromptCount with 0L and this frame once the sign bit marks the frame
        // as resumed.
        return this.owner.incrementPromptCount(0L, this);
    }
}
