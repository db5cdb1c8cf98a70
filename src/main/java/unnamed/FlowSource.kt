package unnamed

import kotlinx.coroutines.flow.Flow

/** A cold flow as the lambdas collect it. */
typealias FlowSource = Flow<Any?>
