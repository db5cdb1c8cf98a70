package unnamed;

import android.app.Activity;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Keeps the state of a suspended login call. label holds the resume point, and the other fields
 * carry values across suspension points. Made with an owner, it resumes the owner's one-click
 * authorization instead of the login call.
 */
public final class AuthLoginContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public SyncResult outcome;

    public BooleanHolder firstFlag;

    public BooleanHolder secondFlag;

    public Activity activity;

    public Activity sourceActivity;

    public String text;

    public Activity hostActivity;

    public final AuthLoginManager owner;

    public String tag;

    public AuthLoginContinuation(Continuation continuation) {
        super(continuation);
        this.owner = null;
    }

    public AuthLoginContinuation(AuthLoginManager authLoginManager, Continuation continuationImpl2) {
        super(continuationImpl2);
        this.owner = authLoginManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering with this object. The saved state lives
        // in this object, so the other arguments are null.
        this.label |= Integer.MIN_VALUE;
        if (this.owner != null) {
            return this.owner.startOneClickAuthorization(this, null, null);
        }
        return AuthLoginManager.login(null, null, null, this);
    }
}
