package unnamed;


import kotlin.coroutines.Continuation;
/**
 * Joins the value flow and collector contracts in one type.
 */
public interface Capability extends ValueFlow, FlowCollector2 {

    boolean accepts(Object value);

    void reset();

    @Override
    Object emit(Object value, Continuation continuation);
}
