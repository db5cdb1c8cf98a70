/*
 * Resumption object for OneClickAuthHelper.preLogin: when resumed it records the value, sets the
 * top bit of label and calls preLogin again with itself.
 */
package unnamed;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class PreLoginContinuation extends ContinuationImpl {

    public Object result;
    public int label;

    public PreLoginContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return OneClickAuthHelper.preLogin(null, this);
    }
}
