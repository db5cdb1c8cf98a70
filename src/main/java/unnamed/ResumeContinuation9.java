package unnamed;

public final class ResumeContinuation9 extends ContinuationImpl2 {
    public Object result;
    public final UserMineRepositoryImpl owner;
    public int label;
    public UserMineRepositoryImpl delegate;

    public ResumeContinuation9(UserMineRepositoryImpl repository, ContinuationImpl2 continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks a resume, so loadCouponCount can tell it is resuming
        // with this continuation rather than starting anew.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadCouponCount(false, this);
    }
}
