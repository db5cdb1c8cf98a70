package unnamed;

import android.app.Activity;

public final class AuthLoginContinuation extends ContinuationImpl2 {
    public Activity activity;
    public int label;
    public final AuthLoginManager owner;
    public Object result;
    public String tag;

    public AuthLoginContinuation(AuthLoginManager authLoginManager, ContinuationImpl2 continuationImpl2) {
        super(continuationImpl2);
        this.owner = authLoginManager;
    }

    @Override // unnamed.ContinuationImpl2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this call as a resume. The saved state lives in this
        // object, so the other arguments are null.
        this.label |= Integer.MIN_VALUE;
        return this.owner.startOneClickAuthorization(this, null, null);
    }
}
