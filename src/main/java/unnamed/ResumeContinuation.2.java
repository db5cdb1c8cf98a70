package unnamed;

public final class ResumeContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final SdkInitializer initializer;

    public ResumeContinuation(SdkInitializer initializer, ContinuationBase completion) {
        super(completion);
        this.initializer = initializer;
    }

    @Override
    public final Object invokeSuspend(Object data) {
        this.result = data;
        // Stores the resumed value, sets the sign bit of label, then re-enters initialize with
        // this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.initializer.initialize(this);
    }
}
