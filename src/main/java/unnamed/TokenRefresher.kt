package unnamed

import kotlin.coroutines.Continuation

/** A suspend function object that refreshes the live room token; it completes with a boxed Result of Boolean. */
typealias TokenRefresher = (Continuation<Any?>) -> Any?
