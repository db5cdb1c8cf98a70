/*
 * A shared Flow that emits nothing: collect never calls the collector, so collecting it finishes
 * straight away.
 */
package unnamed;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.Flow;
public final class EmptyCollector implements Flow {

    public static final EmptyCollector INSTANCE = new EmptyCollector();

    @Override
    public Object collect(FlowCollector flowCollector, Continuation continuation2) {
        // Returning Unit completes collection at once, without suspending.
        return Unit.INSTANCE;
    }
}
