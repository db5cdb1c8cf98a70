package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

/** The shared flow an upstream is collected into. */
typealias SharedFlowSink = MutableSharedFlow<Any?>
