/*
 * The continuation AuthLoginManager.runSmsLogin uses to resume. Besides result and label it
 * carries an activity and a walletId, neither of which the constructor sets.
 */
package unnamed;

import com.brivelix.auth.impl.ui.activity.AuthSmsLoginActivity;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SmsLoginSuspend extends ContinuationImpl {
    public Object result;
    public int label;
    public AuthSmsLoginActivity activity;
    public String walletId;

    public SmsLoginSuspend(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // On resumption runSmsLogin gets null for both arguments plus this object, with label's
        // sign bit set to mark the resumption.
        return AuthLoginManager.runSmsLogin(null, null, this);
    }
}
