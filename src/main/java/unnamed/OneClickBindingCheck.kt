/*
 * For type 0, dismisses the SMS page when the one-click binding page is in front for the matching
 * transaction. Any other type binds the current mobile through the repository and returns that
 * result. The type-0 path first waits for a live activity through ActivityWatcher. It then reads
 * the transaction's id, stage and pending token under AuthLoginManager.stateLock, so all three
 * come from one consistent moment.
 */
package unnamed

import android.app.Activity
import android.app.Application

class OneClickBindingCheck(
    private val type: Int,
    private val phone: String,
    private val token: String,
) {
    suspend fun check(): Any? {
        if (type == 0) {
            val session = AuthLoginManager.findSession(phone)
            // With no session or no live application reference there is nothing to watch, and
            // check returns Unit.
            val application: Application? = session?.applicationRef?.get() as Application?
            val pageActivity: Activity? =
                if (application != null) {
                    // Waits for an activity that is neither finishing nor destroyed, passing a
                    // third condition that the current transaction's id is this phone.
                    ActivityWatcher(application).awaitActivity(
                        { activity -> !activity.isFinishing },
                        { activity -> !activity.isDestroyed },
                        { AuthLoginManager.currentTransaction?.id == phone },
                    )
                } else {
                    null
                }
            if (pageActivity == null) return Unit
            var pageVisible = false
            synchronized(AuthLoginManager.stateLock) {
                val currentSession = AuthLoginManager.currentTransaction
                if (currentSession != null) {
                    val matchedSession =
                        currentSession.takeIf {
                            it.id == phone &&
                                it.stage == LoginStage.ONE_CLICK_BINDING &&
                                it.pendingBindSessionId == token
                        }
                    if (matchedSession != null) {
                        // The page counts as visible only when the transaction is at the one-click
                        // binding stage with this token and the found activity is of one fixed
                        // class.
                        pageVisible = pageActivity.javaClass.name == "cn.jiguang.verifysdk.CtLoginActivity"
                    }
                }
            }
            if (pageVisible) {
                // The SMS page is dismissed after the lock is released; type 0 returns Unit
                // whether or not it was dismissed.
                AuthLoginManager.dismissSmsPage(phone)
            }
            return Unit
        }
        return AuthServices.repository.bindCurrentMobile(phone, token)
    }
}
