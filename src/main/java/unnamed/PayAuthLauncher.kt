/*
 * Opens a mini program authorization page for the signed-in user through WechatHelper.
 * launchPayAuth checks appFrom, the session uid and the pay channel, fetches a token on the IO
 * dispatcher, checks the uid again, then builds the page path and a transaction id. initialize
 * sets appFrom, so until it has run every launch returns false.
 */
package unnamed

import android.app.Application
import android.net.Uri
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PayAuthLauncher : AppInitializer, PayAuthService {
    var appFrom: String = ""

    override suspend fun launchPayAuth(
        userId: Long,
        userName: String,
        payChannelType: String,
        transactionId: String?,
    ): Boolean {
        if (appFrom.isBlank()) {
            return false
        }
        val uid = CenterSessionManager.getCurrentUid()
        // The caller's userId must equal the session uid, and only the three listed channel
        // strings pass; anything else returns false.
        if (uid == null || userId != uid || userName.isBlank() || payChannelType !in
            listOf("WECHAT_TRANSFER", "DAJING", "YUNZHONGBAO")
        ) {
            return false
        }
        val token: String? = withContext(
            Dispatchers.IO,
            StartupTask2(2, null, 1) as suspend CoroutineScope.() -> String?,
        )
        if (token.isNullOrBlank()) {
            return false
        }
        // Read again after the token fetch suspends, so a session that changed meanwhile does not
        // get a page built for the old userId.
        val uidAgain = CenterSessionManager.getCurrentUid()
        if (uidAgain == null || userId != uidAgain) {
            return false
        }
        val path = Uri.Builder()
            .path("pages/auth/index")
            .appendQueryParameter("userId", userId.toString())
            .appendQueryParameter("token", token)
            .appendQueryParameter("payChannelType", payChannelType)
            .appendQueryParameter("app-from", appFrom)
            .build().toString()
        // A null or blank transactionId is replaced by a fresh one, e.g. earn-auth- followed by a
        // random UUID string.
        val transaction = if (transactionId.isNullOrBlank()) {
            "earn-auth-${UUID.randomUUID()}"
        } else {
            transactionId
        }
        // True only when the helper reports SUCCESS; any other result code gives false.
        return WechatHelper.launchMiniProgram(
            MiniProgramRequest(userName, path, null, BuildChannel.RELEASE, transaction)
        ) == ResultCode.SUCCESS
    }

    override fun initialize(application: Application) {
        // The mini program is told the app-from value the program's requests carry.
        appFrom = AppFromInterceptor.APP_FROM
    }
}
