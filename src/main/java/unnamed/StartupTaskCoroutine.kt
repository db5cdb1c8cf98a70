/*
 * Runs one of several startup tasks chosen by taskId and returns its result as Any?: a Boolean, a
 * string list, Unit or null. It can be invoked as a suspend block, which ignores its
 * CoroutineScope, or through run directly. Most tasks reuse three helpers: closing the one-click
 * auth page through a callback bridged to a coroutine, reading the agreement consent, and fetching
 * the no-token list.
 */
package unnamed

import android.util.AtomicFile
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.RequestCallback
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import java.io.File
import java.io.FileNotFoundException

/**
 * count matters only for task 3, which returns whether it is positive.
 */
internal class StartupTaskCoroutine(
    private val taskId: Int,
    private val count: Int = 0,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Any? {
    /** The block form LazyServiceFactory launches (kind 9): arity and completion, then the task id. */
    constructor(arity: Int, completion: kotlin.coroutines.Continuation<*>?, taskId: Int) : this(taskId)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Any? = run()

    suspend fun run(): Any? {
        return when (taskId) {
            4 -> {
                dismissAuthPage()
            }

            5 -> {
                // If the page does not close within privacyTimeout, the block yields null, which
                // is mapped to false.
                withTimeoutOrNull(OneClickAuthHelper.privacyTimeout) {
                    dismissAuthPage()
                } ?: false
            }

            2 -> {
                CenterSessionManager.warmUpToken()
                Unit
            }

            6 -> {
                withContext(Dispatchers.IO) {
                    readAgreementConsent()
                }
            }

            7 -> {
                withContext(Dispatchers.IO) {
                    dismissAuthPage()
                }
                Unit
            }

            8 -> {
                readAgreementConsent()
            }

            9 -> {
                fetchNoTokenList()
            }

            0, 1 -> {
                CenterSessionManager.warmUpToken()
                Unit
            }

            10 -> {
                AppForegroundAnalytics.processCommands()
                Unit
            }

            3 -> {
                count > 0
            }

            else -> {
                // Any unlisted id warms the token first. With no cached account id, it clears the
                // current locked session and runs the callbacks for that replacement; otherwise it
                // verifies the cached account. Last, it warms the tenant session.
                CenterSessionManager.warmUpToken()
                val currentAccountId = LockedSessionCache.currentAccountId()
                if (currentAccountId == null) {
                    LockedSessionCache.runCallbacks(LockedSessionCache.replaceCurrent(null))
                } else {
                    LockedSessionCache.verifySession(currentAccountId)
                }
                TenantSessionManager.warmUp()
                Unit
            }
        }
    }

    private suspend fun dismissAuthPage(): Boolean {
        // The method suspends until ContinuationCallback resumes the continuation. It then returns
        // true without looking at the SDK's result.
        suspendCancellableCoroutine<Unit> { continuation ->
            JVerificationInterface.dismissLoginAuthActivity(
                true,
                @Suppress("UNCHECKED_CAST") (ContinuationCallback(continuation, 2) as RequestCallback<String>),
            )
        }
        return true
    }

    private suspend fun readAgreementConsent(): Boolean {
        val context = LocalStore.appContext ?: error("LocalStore is not initialized.")
        val file = AtomicFile(File(context.noBackupFilesDir, "user_agreement_consent"))
        try {
            // Only the first byte counts: 1 means agreed, and any other byte or an empty file
            // (read gives -1) means not agreed.
            file.openRead().use { input ->
                return input.read() == 1
            }
        } catch (error: FileNotFoundException) {
            // Without a consent file, only an updated install falls back to the stored flag.
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            // When lastUpdateTime is not later than firstInstallTime, the app was never updated.
            if (packageInfo.lastUpdateTime <= packageInfo.firstInstallTime) {
                return false
            }
        }
        return LocalStore.getStore(
            spaceName = "app.agreement",
        )!!.getBooleanOrDefault(key = "agreed", default = false)
    }

    private suspend fun fetchNoTokenList(): List<String>? {
        return try {
            val api = ApiServiceFactory.getService(
                NoTokenListApi::class,
            ) as NoTokenListApi
            val response = api.getNoTokenList()
            response.data.orEmpty()
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            val level = LogLevel.ERROR
            val sinks = Logger2.sinksFor(level, "WebNoTokenListStore")
            if (sinks.isNotEmpty()) {
                Logger2.dispatch(sinks, level, "WebNoTokenListStore", error, "Web remote no-token list failed.")
            }
            null
        }
    }
}
