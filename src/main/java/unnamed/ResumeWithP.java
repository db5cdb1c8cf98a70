package unnamed;

public final class ResumeWithP extends ContinuationImpl2 {
    public int label;
    public Object result;
    public final ApiClient this$0;

    public ResumeWithP(ApiClient apiClient, ContinuationImpl2 completion) {
        super(completion);
        this.this$0 = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption. refreshTenant gets null as its first argument on this
        // path.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refreshTenant(null, this);
    }
}
