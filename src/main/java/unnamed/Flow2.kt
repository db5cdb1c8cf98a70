package unnamed

import kotlinx.coroutines.flow.Flow

/** The flow as the operator classes here name it. */
typealias Flow2 = Flow<Any?>
