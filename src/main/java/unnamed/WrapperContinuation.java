/*
 * Continuation for NetworkBridge.evaluateFeedback that keeps the bridge, so the suspended call can
 * be resumed on it.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class WrapperContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final NetworkBridge bridge;

    public WrapperContinuation(NetworkBridge videoPlaybackController, Continuation continuationImpl2) {
        super(continuationImpl2);
        this.bridge = videoPlaybackController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Setting the top bit of label marks a resumption; evaluateFeedback is then called again
        // with this continuation, which carries the stored result.
        return this.bridge.evaluateFeedback(0L, null, this);
    }
}
