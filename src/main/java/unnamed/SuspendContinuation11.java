/*
 * Suspension state for FoodDataRepository.fetchRecipes: it saves the resumed result, sets the
 * label's sign bit, and re-enters fetchRecipes with itself so the suspended call continues from
 * its stored step.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class SuspendContinuation11 extends ContinuationImpl {
    public Object result;
    public int label;
    public final FoodDataRepository repository;

    public SuspendContinuation11(FoodDataRepository foodDataRepository, Continuation continuation) {
        super(continuation);
        this.repository = foodDataRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchRecipes(null, this);
    }
}
