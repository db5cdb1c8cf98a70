/*
 * Suspension state for WebHelper.updateState. It saves one int, the last result and the label, and
 * on resume it calls updateState again with itself.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class StateContinuation extends ContinuationImpl {
    public int savedValue;
    public Object result;
    public int label;
    public final WebHelper helper;

    public StateContinuation(WebHelper webHelper, ContinuationImpl continuation) {
        super(continuation);
        this.helper = webHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.helper.updateState(0, this);
    }
}
