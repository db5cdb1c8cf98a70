package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A result callback that drops the result and runs its action.
 */
public final class ResultCallbackAdapter implements Function1<Object, Unit> {
    public final Function0 action;
    public final int kind;

    public ResultCallbackAdapter(Function0 action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Object result) {
        action.invoke();
        return Unit.INSTANCE;
    }
}
