/*
 * Suspension state for AuthLoginManager.authenticate. It saves two string values, the last result
 * and the label across suspensions, and on resume it calls authenticate again with itself.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class SourceContinuation extends ContinuationImpl {
    public String firstValue;
    public String secondValue;
    public Object result;
    public int label;
    public final AuthLoginManager manager;

    public SourceContinuation(AuthLoginManager authLoginManager, ContinuationImpl continuation) {
        super(continuation);
        this.manager = authLoginManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.manager.authenticate(null, null, null, this);
    }
}
