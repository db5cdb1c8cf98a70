/*
 * Coroutine frame for WebHelper.fetchScaleConfig that keeps strings, a fetch state, a timestamp
 * and counters across suspensions. invokeSuspend stores the resumed result, sets the sign bit of
 * label to mark a resumption and re-enters fetchScaleConfig with this frame.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class ResumableFetchContinuation extends ContinuationImpl {
    public String phone;
    public String code;
    public String token;
    public FetchState state;
    public String nonce;
    public String redirectUrl;
    public long timestamp;
    public int attempt;
    public int retryCount;
    public int step;
    public Object result;
    public int label;
    public final WebHelper owner;

    public ResumableFetchContinuation(WebHelper webHelper, Continuation continuationImpl2) {
        super(continuationImpl2);
        this.owner = webHelper;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchScaleConfig(this);
    }
}
