package unnamed;

import kotlinx.coroutines.flow.FlowCollector;

/** A flow collector as the channel and sharing code hands values on to it. */
public interface ValueCollector extends FlowCollector<Object> {
}
