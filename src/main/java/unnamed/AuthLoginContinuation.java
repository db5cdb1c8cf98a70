package unnamed;

import android.app.Activity;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Keeps the state of a suspended login call. label holds the resume point, and the other fields
 * carry values across suspension points.
 */
public final class AuthLoginContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public Result2 outcome;

    public BooleanHolder firstFlag;

    public BooleanHolder secondFlag;

    public Activity activity;

    public Activity sourceActivity;

    public String text;

    public Activity hostActivity;

    public AuthLoginContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering login with this object. The three null
        // arguments are not read on resume.
        this.label |= Integer.MIN_VALUE;
        return AuthLoginManager.login(null, null, null, this);
    }
}
