package unnamed;

public final class SuspendContinuation11 extends ContinuationImpl2 {
    public Object result;
    public int label;
    public final FoodDataRepository repository;

    public SuspendContinuation11(FoodDataRepository foodDataRepository, ContinuationImpl2 continuation) {
        super(continuation);
        this.repository = foodDataRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells fetchRecipes it is resuming with this saved state, not
        // starting afresh.
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchRecipes(null, this);
    }
}
