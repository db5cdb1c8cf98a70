package unnamed

/** The state emitted while a call is running. */
object LoadingState : LoadState()
