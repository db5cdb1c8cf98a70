/*
 * Coroutine frame for WebHelper.pushScaleConfig. It keeps a Device across suspension, along with
 * the resume result and the state label.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class PushScaleConfigContinuation extends ContinuationImpl {
    public Device device;
    public Object result;
    public int label;
    public final WebHelper helper;

    public PushScaleConfigContinuation(WebHelper webHelper, Continuation completion) {
        super(completion);
        this.helper = webHelper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        // Calls pushScaleConfig again with null and this frame, and the label's sign bit marks the
        // call as a resume.
        return this.helper.pushScaleConfig(null, this);
    }
}
