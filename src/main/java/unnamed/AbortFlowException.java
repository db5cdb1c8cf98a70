/*
 * A cancellation that carries the collector which stopped a flow early, with the message that no
 * more elements are needed.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import kotlinx.coroutines.flow.FlowCollector;

public final class AbortFlowException extends CancellationException {
    public final transient Object flow;

    public AbortFlowException(FlowCollector flowCollector) {
        super("Flow was aborted, no more elements needed");
        this.flow = flowCollector;
    }

    @Override // java.lang.Throwable
    public final Throwable fillInStackTrace() {
        // An empty trace is set instead of capturing one, so throwing this often stays cheap.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
