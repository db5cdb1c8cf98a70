/*
 * Reads the user agreement state on the IO dispatcher and, only when it is true, starts one of two
 * initialisations chosen by type. Type 0 runs SdkInitializer2.startInit, and any other value runs
 * TobidInitializer with a callback. A failed read is logged through Quill at ERROR under the
 * "YueSdkInitializer" tag and counts as not agreed, so no initialisation runs.
 */
package unnamed

import com.brivelix.yuehome.YueApplication
import com.brivelix.yuehome.ad.tobid.TobidInitializer
import com.brivelix.yuehome.auth.AuthUseCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SdkInitCoroutine(
    private val application: YueApplication,
    private val type: Int // 0 = Base Init, 1 = Tobid Init
) {
    suspend fun invokeSuspend() {
        val logId = LogLevel.ERROR

        if (type == 0) {
            // --- Base SDK init ---
            val result = runCatching {
                withContext(Dispatchers.IO) {
                    val authUseCase = AsterManager.typeImage.getCapability(AuthUseCase::class.java) as AuthUseCase
                    authUseCase.readAgreedToAgreement()
                }
            }
            val exOrNull = result.exceptionOrNull()
            if (exOrNull != null) {
                val writers = Quill.sinksFor(logId, "YueSdkInitializer")
                // dispatch is called only when at least one sink accepts ERROR for this tag.
                if (writers.isNotEmpty()) {
                    Quill.dispatch(writers, logId, "YueSdkInitializer", exOrNull, "Read user agreement state failed.")
                }
            }
            if (result.getOrDefault(false)) {
                SdkInitializer2.startInit(application)
            }
        } else {
            // --- ToBidInit Logic ---
            val result = runCatching {
                withContext(Dispatchers.IO) {
                    val authUseCase = AsterManager.typeImage.getCapability(AuthUseCase::class.java) as AuthUseCase
                    authUseCase.readAgreedToAgreement()
                }
            }
            val exOrNull = result.exceptionOrNull()
            if (exOrNull != null) {
                val writers = Quill.sinksFor(logId, "YueSdkInitializer")
                if (writers.isNotEmpty()) {
                    Quill.dispatch(writers, logId, "YueSdkInitializer", exOrNull, "Read user agreement state for ToBid init failed.")
                }
            }
            if (result.getOrDefault(false)) {
                @Suppress("UNCHECKED_CAST")
                val liveEventManager = DispatchFunction2(19) as (Boolean, String?) -> Unit
                TobidInitializer.initialize(application, callback = liveEventManager)
            }
        }
    }
}
