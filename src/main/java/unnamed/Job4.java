/*
 * Job-style contract over EventChannel: a shared DEFAULT_KEY, children, join through a
 * Continuation, iteration, select, cancellation with a CancellationException, and a completion
 * value.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.Continuation;

public interface Job4 extends EventChannel {
    Job4Key DEFAULT_KEY = Job4Key.INSTANCE;

   ActivityUserMineSwitchTenantBinding getChildren();

    Object join(Continuation continuation);

   ChannelReceiver iterator();

    Object select(CombineFlowsLambda block);

    void cancel(CancellationException cause);

      Object getCompletion();
}
