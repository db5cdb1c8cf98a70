/*
 * Continuation for logoffAccount: each resume stores the result and sets the sign bit of label. It
 * then calls logoffAccount again with null for both arguments, passing itself as the continuation.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class LoadContinuation3 extends ContinuationImpl {
    public Object result;
    public int label;
    public final UserMineRepositoryImpl owner;
    public LoadContinuation3(UserMineRepositoryImpl userMineRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.owner = userMineRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.logoffAccount(null, null, this);
    }
}
