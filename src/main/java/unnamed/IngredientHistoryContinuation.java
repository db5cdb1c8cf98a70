/*
 * Resumption frame for FoodDataRepository.fetchIngredientHistory. invokeSuspend stores the resumed
 * value, sets label's high bit and re-enters that method with a null first argument and this
 * frame. The three list fields are not touched here.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class IngredientHistoryContinuation extends ContinuationImpl {
    public ArrayList arrayList;
    public List items;
    public final FoodDataRepository owner;
    public List list;
    public Object result;
    public int label;

    public IngredientHistoryContinuation(FoodDataRepository foodDataRepository, Continuation continuationImpl2) {
        super(continuationImpl2);
        this.owner = foodDataRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.fetchIngredientHistory(null, this);
    }
}
