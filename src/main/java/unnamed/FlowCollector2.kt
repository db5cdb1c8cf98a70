package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** The flow collector as the operator classes here name it. */
typealias FlowCollector2 = FlowCollector<Any?>
