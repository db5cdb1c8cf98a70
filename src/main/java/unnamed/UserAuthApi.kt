package unnamed

import android.app.Application

/**
 * The user module's account capability the log-off page looks up: deactivates the account and
 * then clears the local session, as the settings page's logout does.
 */
class UserAuthApi : AppInitializer {

    private val repository = UserMineRepositoryImpl()

    /** Deactivates the account; with a [mobile] the backend checks the SMS [code] sent to it. */
    suspend fun logoff(mobile: String?, code: String?) {
        repository.logoffAccount(code, mobile)
    }

    /** Ends the signed-in session through the user session capability (settings logout). */
    suspend fun clearSession() {
        val session = runCatching { AsterManager.instance.getCapability(UserSession::class.java) }.getOrNull()
        (session as? AnalyticsHelper)?.sendEvent()
    }

    override fun initialize(application: Application) {
    }
}
