package unnamed

/**
 * The account capability (registered as a module capability): whether the center session is
 * signed in, who the user is, and whether the current tenant is ready.
 */
interface UserSession : ThemeAware {

    suspend fun checkTenantStatus(): Boolean

    companion object {
        /** The user profile the mine page last loaded for the current session. */
        @JvmStatic
        val currentUser: UserMineProfileResp?
            get() = SessionCache.currentUser

        @JvmStatic
        fun isLoggedIn(): Boolean = CenterSessionManager.getTokenState().flow.value is LoggedIn

        @JvmStatic
        fun isActive(): Boolean = isLoggedIn()

        @JvmStatic
        fun isThemeActive(): Boolean = isLoggedIn()

        @JvmStatic
        fun currentUid(): Long? = CenterSessionManager.getCurrentUid()

        @JvmStatic
        fun currentUserId(): Long? = currentUid()
    }
}
