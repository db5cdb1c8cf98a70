/*
 * Fetches the earn play config once and publishes the results to the controller's state, dropping
 * any result whose token has gone stale. run calls the earn API held in controller.queue and logs
 * thrown failures and non-zero codes. It writes the parsed bottom tab to controller.second only
 * while fetchToken still equals counter2, and writes the entry to controller.first only on success
 * while sessionToken equals counter1. An info line is logged only when the fetch succeeded and the
 * bottom tab was written.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/** The block CounterLaunchManager.launchNext starts: one fetch of the earn config. */
internal class EarnConfigFetchContinuation(
    private val fetchToken: Long,
    private val controller: CounterLaunchManager,
    private val sessionToken: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        this::run.startCoroutineUninterceptedOrReturn(completion)

    suspend fun run() {
        val state2 = controller.second
        val result = kotlin.runCatching {
            val earnApi = controller.queue.value as QilinEarnApi
            earnApi.getPlayConfig("ANDROID")
        }
        result.exceptionOrNull()?.let {
            // Rethrown so that cancelling the coroutine ends it, instead of runCatching treating
            // the cancellation as a failed fetch and logging it.
            if (it is CancellationException) throw it
            log(LogLevel.ERROR, "EarnEntryCapability", it) { "Fetch earn config failed." }
        }
        val response = result.getOrNull()
        val isSuccess = response?.code == 0

        if (response != null && !isSuccess) {
            log(LogLevel.WARN, "EarnEntryCapability", null) {
                "Fetch earn config returned business error, code=${response.code}."
            }
        }

        var isTokenValid = false
        if (this@EarnConfigFetchContinuation.fetchToken == controller.counter2.get()) {
            // With a current token, a thrown failure or a non-zero code clears the bottom tab to
            // null; with a stale token the state is left untouched.
            state2.value = if (isSuccess) parseBottomTab(response?.data) else null
            isTokenValid = true
        }

        if (isSuccess && this@EarnConfigFetchContinuation.sessionToken == controller.counter1.get()) {
            controller.first.value = response?.data?.entry
        }

        if (isSuccess && isTokenValid) {
            log(LogLevel.INFO, "EarnEntryCapability", null) {
                val isEnabled = state2.value?.enabled == true
                "Earn entry config refreshed, bottomTabEnabled=$isEnabled."
            }
        }
    }

    private fun parseBottomTab(config: EarnConfig?): EarnBottomTabConfig? {
        // Returns null unless bottomTab is a JSON object. enabled stays null unless it is a
        // boolean primitive, so a string value "true" yields null and not true.
        val jsonElement = config?.bottomTab?.takeIf { it.isJsonObject } ?: return null
        val jsonObject = jsonElement.asJsonObject
        val enabledElement = jsonObject.get("enabled")?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isBoolean }

        val entryText = SampleSizeCalculator.getString(jsonObject, "entryText")
        val iconUrl = SampleSizeCalculator.getString(jsonObject, "iconUrl")
        val enabled = enabledElement?.asBoolean

        return EarnBottomTabConfig(entryText, iconUrl, enabled)
    }
}

// Writes to the log sinks of the level and tag, if there are any; a failing message builder is logged instead.
private inline fun log(level: LogLevel, tag: String, error: Throwable?, message: () -> String) {
    val sinks = Quill.sinksFor(level, tag)
    if (sinks.isEmpty()) {
        return
    }
    val text = try {
        message()
    } catch (t: Throwable) {
        Quill.dispatch(sinks, level, tag, t, "Quill message supplier failed.")
        return
    }
    Quill.dispatch(sinks, level, tag, error, text)
}
