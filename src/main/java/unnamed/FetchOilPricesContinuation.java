/*
 * Suspension frame for FoodDataRepository.fetchOilPrices: it holds the value passed on resumption
 * and a flag word, and re-enters that method with itself so the method can continue from the kept
 * state.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class FetchOilPricesContinuation extends ContinuationImpl {
    /**
     * position and snapshot keep state across suspension; fetchOilPrices resumes from them rather
     * than the false argument.
     */
    public long position;
    public LifeOilSnapshot snapshot;
    public Object result;
    public int flags;
    public final FoodDataRepository owner;

    public FetchOilPricesContinuation(FoodDataRepository foodDataRepository, Continuation continuationImpl2) {
        super(continuationImpl2);
        this.owner = foodDataRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Raising the sign bit while keeping the lower bits lets the re-entered method tell a
        // resumed frame from a fresh call.
        this.flags = Integer.MIN_VALUE | this.flags;
        return this.owner.fetchOilPrices(false, this);
    }
}
