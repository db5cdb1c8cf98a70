package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

/** A shared flow as the sharing code reads its subscription count. */
typealias SharedFlowCore = MutableSharedFlow<Any?>
