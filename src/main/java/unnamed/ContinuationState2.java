/*
 * Coroutine frame for EarnFragment.signIn. Its fields keep a text, an index and a count across
 * suspensions, next to the resume result and the state label.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class ContinuationState2 extends ContinuationImpl {
    public String savedText;
    public int savedIndex;
    public int savedCount;
    public Object result;
    public int label;
    public final EarnFragment fragment;

    public ContinuationState2(EarnFragment earnFragment, Continuation completion) {
        super(completion);
        this.fragment = earnFragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The set sign bit on label tells signIn, which is called again with this frame, that it
        // is resuming rather than starting fresh.
        this.label |= 0x80000000;
        return this.fragment.signIn(this);
    }
}
