/*
 * Interface merging a value flow with a flow collector, adding per-value acceptance and reset
 * methods.
 */
package unnamed;


import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
public interface Capability extends ValueFlow, FlowCollector {

    boolean accepts(Object value);

    void reset();

    @Override
    Object emit(Object value, Continuation continuation);
}
