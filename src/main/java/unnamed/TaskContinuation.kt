package unnamed

import kotlin.coroutines.Continuation

/** The continuation the state-machine lambdas suspend with and complete. */
typealias TaskContinuation = Continuation<Any?>
