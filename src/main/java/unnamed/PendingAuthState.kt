package unnamed

/** The center sign-in state until the stored token has been read; its readers skip it. */
object PendingAuthState : AuthState
