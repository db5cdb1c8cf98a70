package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public abstract class AbstractSuspendLambda extends ContinuationImpl implements BinaryFunction {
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
     * Uses LambdaFormatter only when there is no completion; otherwise it falls back to the
     * default form.
     */
    public String toString() {
        if (this.getCompletion() == null) {
            ReflectionHolder.INSTANCE.getClass();
            return LambdaFormatter.format(this);
        } else {
            return super.toString();
        }
    }
}
