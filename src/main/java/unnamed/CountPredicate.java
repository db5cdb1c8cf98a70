package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Accepts a subscription count once there is a subscriber (a lazily shared flow starts then). */
public final class CountPredicate implements Function2<Object, Object, Object> {
    public final int arity;
    public final int kind;

    public CountPredicate(int arity, Continuation completion, int kind) {
        this.arity = arity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object count, Object continuation) {
        return ((Number) count).intValue() > 0;
    }
}
