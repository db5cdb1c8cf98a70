/*
 * Continuation for the suspending ProfileHolder.fetchUserInfo call, holding the resumed result and
 * a label.
 */
package unnamed;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class ResultContinuation7 extends ContinuationImpl {
    public Object result;
    public int label;

    public ResultContinuation7(Continuation continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label is set before fetchUserInfo is entered again, marking a resumption
        // so the call goes on with this continuation and its stored result.
        this.label |= Integer.MIN_VALUE;
        return ProfileHolder.INSTANCE.fetchUserInfo(this);
    }
}
