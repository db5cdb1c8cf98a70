/*
 * Holds the coroutine state of FoodDataRepository.findSelectedProvince, keeping items and selected
 * across a suspension. On resume, invokeSuspend stores the result and sets the high bit of label,
 * the Kotlin marker for a resumed call. It then re-enters findSelectedProvince with this object.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ItemsSuspendContinuation extends ContinuationImpl {
    public List items;
    public ArrayList selected;
    public Object result;
    public int label;
    public final FoodDataRepository owner;

    public ItemsSuspendContinuation(FoodDataRepository owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.findSelectedProvince(this);
    }
}
