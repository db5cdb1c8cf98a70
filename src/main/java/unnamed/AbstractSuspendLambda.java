package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Reflection;
public abstract class AbstractSuspendLambda extends ContinuationImpl implements FunctionBase {
    private final int arity;

    /**
     * Arity is always 2, whatever the subclass.
     */
    public AbstractSuspendLambda(Continuation completion) {
        super(completion);
      int arity = 2;
        this.arity = arity;
    }

    public int getArity() {
        return this.arity;
    }

    /**
     * Uses Reflection.renderLambdaToString only when there is no completion; otherwise it falls back to the
     * default form.
     */
    public String toString() {
        if (this.getCompletion() == null) {
            return Reflection.renderLambdaToString(this);
        } else {
            return super.toString();
        }
    }
}
