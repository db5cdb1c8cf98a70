/*
 * Continuation for bindWechat: each resume stores the result and sets the sign bit of label. It
 * then calls bindWechat again with a null argument, passing itself as the continuation.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class SuspendContinuation6 extends ContinuationImpl {
    public Object result;
    public int label;
    public final UserMineRepositoryImpl repository;
    public SuspendContinuation6(UserMineRepositoryImpl userMineRepository, Continuation continuation) {
        super(continuation);
        this.repository = userMineRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.bindWechat(null, this);
    }
}
