/*
 * Resumable state for AuthLoginManager.login on one manager instance, carrying a LoginState and a
 * Serializable payload across suspension points.
 */
package unnamed;

import java.io.Serializable;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationStateD extends ContinuationImpl {

    public Object result;
    public int label;
    public final AuthLoginManager owner;
    public LoginState loginState;
    public Serializable payload;

    public ContinuationStateD(final AuthLoginManager owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit in label marks a resumption, and login is re-entered with null arguments,
        // so only the fields saved here carry data across the suspension.
        this.label |= Integer.MIN_VALUE;
        return owner.login(null, null, null, this);
    }
}
