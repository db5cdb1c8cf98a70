package unnamed;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
public final class EmptyCollector implements Flow2 {

    public static final EmptyCollector INSTANCE = new EmptyCollector();

    @Override
    public Object collect(FlowCollector2 flowCollector, Continuation continuation2) {
        return Unit.INSTANCE;
    }
}
