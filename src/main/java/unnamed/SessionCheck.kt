package unnamed

/**
 * What the session throttle knows about an account: a cached session (possibly none yet), or no
 * entry at all.
 */
sealed interface SessionCheck

data class SessionValid(val session: CurrentTenant?) : SessionCheck

data object SessionMissing : SessionCheck
