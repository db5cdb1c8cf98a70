/*
 * Decides whether to turn on the Guance tracking SDK and, if so, enables it once and links logging
 * and user-id updates to it. invokeSuspend reads the tenant flag and, on the IO dispatcher, the
 * agreement state, then asks UserDataWriter.shouldEnable whether to go on. It claims
 * SdkState.started so that only one run proceeds. It then sets the log, trace and SDK flags,
 * registers the consent listener and adds the Quill writer as a sink. While a UserSession
 * capability exists, it feeds the signed-in user's id to AuthStateEmitter. If a non-cancellation
 * Exception is thrown after the flag is taken, these steps are undone and the flag is released.
 */
package unnamed

import android.app.Application
import android.util.Log

import com.brivelix.yuehome.auth.AuthUseCase
import com.ft.sdk.FTAutoTrack
import com.ft.sdk.FTSdk
import com.ft.sdk.garble.utils.TrackLog

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class GuanceInitCoroutine(
    private val application: Application
) {
    /**
     * Returns Unit on every shown path, including skip and failure. CancellationException is
     * rethrown so that cancelling still stops the coroutine, while other Exceptions are logged and
     * swallowed.
     */
    suspend fun invokeSuspend(): Any {
        // Set once the start flag is taken; only then a failure rolls the SDK state back
        var started = false
        try {
            val userDataWriter = UserDataWriter()

            val appPackageName = application.packageName

            val hasGuanceTenant = UserTenantRepository.hasTenant(application)

            // Check agreement
            val agreementResult = withContext(Dispatchers.IO) {
                val authUseCase = AsterManager.typeImage.getCapability(AuthUseCase::class.java) as AuthUseCase
                authUseCase.readAgreedToAgreement()
            }

            val shouldInit = userDataWriter.shouldEnable(appPackageName, hasGuanceTenant, agreementResult)
            if (!shouldInit) {
                return Unit
            }

            val w = SdkState.started
            // compareAndSet lets only one caller through. A later or concurrent call returns here
            // with started still false, so its catch block leaves the running SDK alone.
            if (!w.compareAndSet(false, true)) return Unit
            started = true

            // autoTrackStarted is not reset in the rollback below, so FTAutoTrack.startApp runs at
            // most once per process, even when init is retried after a failure.
            if (!SdkState.autoTrackStarted.compareAndSet(false, true)) {
                // No auto-tracking start
            } else {
                FTAutoTrack.startApp(application)
            }

            SdkState.initialize(userDataWriter)
            SdkState.logEnabled = true
            SdkState.traceEnabled = true
            SdkState.sdkEnabled = true
            ConsentState.listener = GuanceConsentListener.instance
            val writer = SdkState.quillWriter

            val logs = Quill.sinks
            // addIfAbsent keeps the sink list free of a duplicate writer. An already-registered
            // writer only produces a warning.
            val addedIfAbsent = logs.addIfAbsent(writer)
            if (!addedIfAbsent) {
                try {
                    Log.w("Quill", "Quill writer has already been added.")
                } catch (e3: Throwable) { }
            }

            if (AsterManager.typeImage.getCapability(UserSession::class.java) != null) {
                val flow = CenterSessionManager.getTokenState()
                // The signed-in user's id (null when signed out), each change once.
                val mappedFlow = flow.map { (it as? LoggedIn)?.centerUserId?.toString() }.distinctUntilChanged()
                // collect suspends this call for as long as the flow keeps emitting, so the return
                // below is reached only when the flow completes.
                mappedFlow.collect(AuthStateEmitter.userDataEmitter)
            }
            return Unit
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            TrackLog.e("GuanceInitializer", "Guance integration failed: " + e.javaClass.simpleName)

            // Only the run that took the start flag rolls back, so a run that returned early never
            // tears down state owned by another run.
            if (started) {
                SdkState.sdkEnabled = false
                SdkState.logEnabled = false
                SdkState.traceEnabled = false
                ConsentState.listener = null

                val writer = SdkState.quillWriter
                // remove returns false when the writer is not in the list, for example when it was
                // never added.
                val removed = Quill.sinks.remove(writer)
                if (!removed) {
                    try {
                        Log.w("Quill", "Quill writer was not added.")
                    } catch (e3: Throwable) { }
                }

                try {
                    FTSdk.shutDown()
                } catch (ignored: Throwable) { }

                // The flag is cleared last, so a later call can only start again once the teardown
                // has finished.
                SdkState.started.set(false)
            }

            return Unit
        }
    }
}
