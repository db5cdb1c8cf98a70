package unnamed

/** The state ServiceFactory kind 14 hands out once AuthLoginManager is loaded. */
object DefaultState
