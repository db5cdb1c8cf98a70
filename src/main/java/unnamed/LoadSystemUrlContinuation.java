/*
 * Holds the coroutine state of SystemUrlRepository.loadSystemUrl, keeping url across a suspension.
 * On resume, invokeSuspend stores the result and sets the high bit of label to mark a resumed
 * call. It then re-enters loadSystemUrl with null as its first argument.
 */
package unnamed;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class LoadSystemUrlContinuation extends ContinuationImpl {
    public String url;
    public Object result;
    public int label;
    public final SystemUrlRepository owner;

    public LoadSystemUrlContinuation(SystemUrlRepository owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadSystemUrl(null, this);
    }
}
