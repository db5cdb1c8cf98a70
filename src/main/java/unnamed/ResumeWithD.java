/*
 * Continuation that carries the result and label of clearMineCache between suspensions of
 * UserMineRepositoryImpl.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class ResumeWithD extends ContinuationImpl {
    public int label;
    public Object result;
    public final UserMineRepositoryImpl this$0;

    public ResumeWithD(UserMineRepositoryImpl apiClient, Continuation completion) {
        super(completion);
        this.this$0 = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label marks a resume, and clearMineCache is then re-entered with this
        // object so it continues where it stopped.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.clearMineCache(this);
    }
}
