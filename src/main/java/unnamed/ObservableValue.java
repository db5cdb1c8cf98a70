package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** A value others can observe as a StateFlow. */
public final class ObservableValue {
    public final MutableStateFlow<Object> state;

    public ObservableValue(Object initial) {
        this.state = StateFlowKt.MutableStateFlow(initial);
    }

    /** Sets value; with a non-null expect only when the current value is expect. */
    public boolean update(Object expect, Object value) {
        if (expect == null) {
            state.setValue(value);
            return true;
        }
        return state.compareAndSet(expect, value);
    }
}
