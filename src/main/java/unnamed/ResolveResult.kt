package unnamed

/**
 * The tenant session picked for an account, and the callbacks of the other sessions to clean up.
 */
data class ResolveResult(val session: CurrentTenant?, val othersToClean: List<Callback2>)
