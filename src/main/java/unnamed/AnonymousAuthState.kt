package unnamed

/** The center sign-in state when no one is signed in. */
object AnonymousAuthState : AuthState
