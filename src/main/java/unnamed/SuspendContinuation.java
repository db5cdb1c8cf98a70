/*
 * Continuation for HomeFeedMediator.loadFeedPage that keeps an int, a long, an object and a label
 * between resumes.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class SuspendContinuation extends ContinuationImpl {

    public int I$0;
    public long J$0;
    public Object L$0;
    public int label;
    public final HomeFeedMediator this$0;

    public SuspendContinuation(HomeFeedMediator homefeedmediator, Continuation continuationimpl) {
        super(continuationimpl);
        this$0 = homefeedmediator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the resume value in L$0, sets label's sign bit and calls loadFeedPage again with
        // zero and null arguments and this continuation.
        L$0 = obj;
        label |= 0x80000000;
        return this$0.loadFeedPage(0, 0, null, 0, 0L, this);
    }
}
