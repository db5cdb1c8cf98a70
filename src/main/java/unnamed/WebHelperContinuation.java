/*
 * Carries the suspended state of WebHelper.load. invokeSuspend records the resumed result, sets
 * the sign bit of label and calls load again, passing null and this continuation.
 */
package unnamed;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class WebHelperContinuation extends ContinuationImpl {

    public final WebHelper helper;

    public Object result;

    public int label;

    public String text;

    public WebHelperContinuation(WebHelper webHelper, Continuation continuation) {
        super(continuation);
        this.helper = webHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.helper.load(null, this);
    }
}
