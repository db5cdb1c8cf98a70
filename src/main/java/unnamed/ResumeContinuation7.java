/*
 * Continuation for ContentRepository.loadContent: when it is resumed, it stores the result, sets
 * the sign bit of state and calls loadContent again with itself.
 */
package unnamed;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class ResumeContinuation7 extends ContinuationImpl {
    public Object result;
    public int state;
    public final ContentRepository owner;

    public ResumeContinuation7(ContentRepository contentRepository, Continuation continuation) {
        super(continuation);
        this.owner = contentRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.loadContent(null, null, null, this);
    }
}
