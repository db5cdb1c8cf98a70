package unnamed;

public final class ResumeWithD extends ContinuationImpl2 {
    public int label;
    public Object result;
    public final ApiClient this$0;

    public ResumeWithD(ApiClient apiClient, ContinuationImpl2 completion) {
        super(completion);
        this.this$0 = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resumption, so clearMineCache continues from
        // the saved label.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.clearMineCache(this);
    }
}
