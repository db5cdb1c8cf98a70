/*
 * Holds the progress of a suspended saveScaleProfile call, so that resuming the coroutine calls
 * that method again with this same object.
 */
package unnamed;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class ContinuationWrapper3 extends ContinuationImpl {
    public Object result;
    public final MultiKindHelper repository;
    public int state;
    public ScaleUserProfile session;

    public ContinuationWrapper3(MultiKindHelper multiKindHelper, Continuation continuation2) {
        super(continuation2);
        this.repository = multiKindHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of state marks the call as a resumption while leaving the lower
        // bits intact.
        this.state |= Integer.MIN_VALUE;
        return this.repository.saveScaleProfile(null, this);
    }
}
