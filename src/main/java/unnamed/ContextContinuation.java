/*
 * Suspension state for OneClickAuthHelper.requestLoginToken. When resumed, it stores the incoming
 * result, sets label's sign bit to mark a resumed call, and calls requestLoginToken again with
 * itself so that method can continue from its saved label and fields.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import android.content.Context;

public final class ContextContinuation extends ContinuationImpl {
    public Object result;
    public Context context;
    public final OneClickAuthHelper helper;
    public int label;
    public boolean flag;

    public ContextContinuation(OneClickAuthHelper oneClickAuthHelper, Continuation continuation) {
        super(continuation);
        this.helper = oneClickAuthHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.helper.requestLoginToken((Context) null, false, this);
    }
}
