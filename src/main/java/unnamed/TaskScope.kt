package unnamed

import kotlinx.coroutines.CoroutineScope

/** The scope a launched lambda receives. */
typealias TaskScope = CoroutineScope
