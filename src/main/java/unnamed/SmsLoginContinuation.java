/*
 * Keeps the activity, phone number, label and result while AuthLoginManager.openSmsLoginPage is
 * suspended.
 */
package unnamed;

import com.brivelix.auth.impl.ui.activity.AuthSmsLoginActivity;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SmsLoginContinuation extends ContinuationImpl {
    public AuthSmsLoginActivity activity;
    public int label;
    public String phone;
    public Object result;
    public final AuthLoginManager this$0;

    public SmsLoginContinuation(AuthLoginManager authLoginManager, Continuation completion) {
        super(completion);
        this.this$0 = authLoginManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks a resume. openSmsLoginPage is then re-entered with this
        // continuation and two nulls, and its saved fields stand in for those arguments.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.openSmsLoginPage(this, null, null);
    }
}
