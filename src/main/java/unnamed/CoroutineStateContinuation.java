package unnamed;

public final class CoroutineStateContinuation extends ContinuationImpl2 {
    public int label;
    public Object result;
    public final HomeRepository repository;

    public CoroutineStateContinuation(HomeRepository homeRepository, ContinuationImpl2 completion) {
        super(completion);
        this.repository = homeRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resume, so fetchHomeLivePage continues from the saved label
        // instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchHomeLivePage(this);
    }
}
