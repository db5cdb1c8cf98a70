package unnamed;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class UrlParamProcessContinuation extends ContinuationImpl {
    public Object result;
    public int flags;

    public UrlParamProcessContinuation(Continuation continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The sign bit marks this frame as resumed; whatever process returns is passed back.
        this.result = obj;
        this.flags = Integer.MIN_VALUE | this.flags;
        return UrlParamParser.process(null, this);
    }
}
