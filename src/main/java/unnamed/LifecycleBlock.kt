package unnamed

import android.view.View
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The settings page's coroutines, picked by kind: 0 shows the register time of the logged-in user
 * (on resume), 1 resets the account rows after a logout, 3 and 4 collect the page view model's
 * login and update-check states while the view is resumed.
 */
internal class LifecycleBlock(
    private val fragment: UserMineSettingsFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    // The form launch() runs (a suspend CoroutineScope.() -> Unit).
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { run() }.startCoroutineUninterceptedOrReturn(completion)

    private suspend fun run() {
        when (kind) {
            0 -> {
                val card = try {
                    fragment.apiClient.loadUserCard()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    return
                }
                val views = fragment.binding ?: return
                val registerTime = card.registerTimeText
                views.registerTimeRow.visibility = if (registerTime.isNullOrBlank()) View.GONE else View.VISIBLE
                views.registerTimeValue.text = registerTime ?: ""
            }
            1 -> fragment.resetLogoffViews()
            3 -> fragment.viewModel.uiState.flow.collect(SettingsCollector(fragment, 1))
            else -> fragment.viewModel.exposedState.flow.collect(SettingsCollector(fragment, 2))
        }
    }
}
