package unnamed;

import kotlinx.coroutines.flow.FlowCollector;

/** A flow collector (the name a collector of the mine page implements). */
public interface mr0 extends FlowCollector {
}
