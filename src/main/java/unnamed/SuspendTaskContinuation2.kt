/*
 * Runs one of ten UI coroutine jobs, chosen by the integer tag given at construction. The
 * `receiver` and `argument` fields hold that job's objects and are cast to the types its branch
 * expects, so a tag paired with the wrong objects fails with a ClassCastException. Tags 0 to 3
 * each make one request and report the outcome with toasts and state changes. Tags 4 to 6 wait and
 * then act once. Tags 7, 8 and the default branch poll or scroll in a loop for as long as the
 * scope is active.
 */
package unnamed

import android.os.Bundle
import com.brivelix.content.detail.impl.ui.video.VideoFullscreenPlayActivity
import com.brivelix.content.detail.impl.ui.video.VideoPlayActivity
import com.brivelix.user.impl.ui.activity.UserMineLogoffTipActivity
import com.brivelix.user.impl.ui.activity.UserMineReservationActivity
import com.wh.yuyabo.R
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.coroutines.Continuation

/**
 * Which of `receiver` and `argument` holds what depends on `tag`; in tag 1 the activity is in
 * `argument` and the action is in `receiver`.
 */
class SuspendTaskContinuation2(
    private val tag: Int,
    private val receiver: Any?,
    private val argument: Any?,
) : suspend (CoroutineScope) -> Unit {
    // Tag 1's form: the cancel action, the reservation page, the completion, the tag.
    constructor(action: Any?, activity: Any?, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, tag: Int) :
        this(tag, action, activity)

    // The form launch() runs (a suspend CoroutineScope.() -> Unit).
    override suspend fun invoke(scope: CoroutineScope) = run(scope)

    /**
     * Any tag outside 0 to 8 runs the `else` branch, which treats `receiver` as a
     * VideoPlayActivity.
     */
    suspend fun run(scope: CoroutineScope) {
        when (tag) {
            0 -> {
                val activity = receiver as UserMineLogoffTipActivity
                val phone = argument as String
                try {
                    activity.lock.sendLogoffSmsCode(phone)
                    activity.showToast(R.string.user_mine_logoff_sms_sent)
                    UserMineLogoffTipActivity.focusVerifyCode(activity)
                    UserMineLogoffTipActivity.startCountdown(activity)
                } catch (cancelled: CancellationException) {
                    // Cancellation is rethrown ahead of the broader catches so it ends the
                    // coroutine instead of showing a failure toast.
                    throw cancelled
                } catch (error: ApiException) {
                    // Prefer the server's message, fall back to the generic failure text.
                    val message = error.message?.takeIf { it.isNotBlank() }
                        ?: activity.getString(R.string.user_mine_logoff_sms_failed)
                    // For example, an ApiException whose message is blank shows the generic
                    // failure text, not an empty toast.
                    ToastHelper.showText(activity, message, StatusLevel.INFO)
                } catch (error: Exception) {
                    activity.showToast(R.string.user_mine_logoff_sms_failed)
                } finally {
                    // Runs on success, on failure and on cancellation, so the flag is reset and
                    // the dialog is closed whatever happens.
                    activity.confirmed = false
                    activity.dismissDialog()
                }
            }
            1 -> {
                val activity = argument as UserMineReservationActivity
                // The caller supplies the cancel request itself, so this branch only handles its
                // outcome.
                val action = receiver as (suspend () -> Unit)
                try {
                    action()
                    activity.showToast(R.string.user_mine_reservation_cancel_success)
                    UserMineReservationActivity.notifyLiveBookChanged(activity)
                    // Reloading the current status only after the change notification keeps the
                    // list in step with what was just cancelled.
                    activity.reloadForStatus(activity.currentStatus)
                } catch (cancelled: CancellationException) {
                    throw cancelled
                } catch (error: Exception) {
                    activity.showToast(R.string.user_mine_reservation_cancel_failed)
                } finally {
                    // Resets the flag whether the cancellation succeeded, failed or was cancelled.
                    activity.initialized = false
                }
            }
            2 -> {
                val fragment = receiver as UserMineSettingsFragment
                try {
                    val data = fragment.apiClient.loadLogoffAssets()
                    UserMineSettingsFragment.handleLogoffState(fragment, data)
                } catch (cancelled: CancellationException) {
                    throw cancelled
                } catch (error: ApiException) {
                    val message = error.message?.takeIf { it.isNotBlank() }
                        ?: fragment.getString(R.string.user_mine_logoff_asset_load_failed)
                    ToastHelper.showText(fragment.requireContext(), message, StatusLevel.INFO)
                } catch (error: Exception) {
                    fragment.showToast(R.string.user_mine_logoff_asset_load_failed)
                } finally {
                    // Resets the flag and closes the dialog on every exit path, including
                    // cancellation.
                    fragment.flag = false
                    fragment.dismissDialog()
                }
            }
            3 -> {
                val dialog = receiver as StoreSearchDialog
                val item = argument as UserMineStoreSearchItem
                try {
                    val response = dialog.repository.sendStoreCode(item.id.toString())
                    // Only a code of exactly 0 counts as success; a null code or any other value
                    // takes the failure branch.
                    if (response.code != null && response.code == 0) {
                        val resultBundle = Bundle()
                        resultBundle.putString("store_id", item.id.toString())
                        resultBundle.putString("store_name", item.name)
                        // The parent fragment manager receives the store id and name under this
                        // request key before the dialog closes.
                        dialog.parentFragmentManager.setFragmentResult("user_mine_store_search_bind", resultBundle)
                        ToastHelper.showResource(dialog.requireContext(), R.string.user_mine_store_bind_success, StatusLevel.INFO)
                        // Uses the state-loss-tolerant dismiss, so the dialog can close even after
                        // its state was saved.
                        dialog.dismissAllowingStateLoss()
                    } else {
                        val message = response.message?.takeIf { it.isNotBlank() }
                            ?: dialog.getString(R.string.user_mine_store_bind_failed)
                        ToastHelper.showText(dialog.requireContext(), message, StatusLevel.INFO)
                    }
                } catch (cancelled: CancellationException) {
                    throw cancelled
                } catch (error: Exception) {
                    // Unlike tag 0, every non-cancellation exception here shows its own message
                    // when that message is not blank.
                    val message = error.message?.takeIf { it.isNotBlank() }
                        ?: dialog.getString(R.string.user_mine_store_bind_failed)
                    ToastHelper.showText(dialog.requireContext(), message, StatusLevel.INFO)
                }
            }
            4 -> {
                val dialog = receiver as StoreSearchDialog
                val keyword = argument as String
                // Debounce the search input.
                delay(300L)
                // If the job is cancelled during the 300 ms wait, delay throws, and this search
                // never runs.
                dialog.searchStores(keyword)
            }
            5 -> {
                val viewModel = receiver as MineViewModel
                val event = argument as TenantEvent
                // `send` can suspend until the channel has room for the event.
                viewModel.eventChannel.send(event)
            }
            6 -> {
                val viewModel = receiver as MineViewModel
                val authState = argument as PendingWechatAuth
                // Give up on the authorization if no result arrived within two minutes.
                delay(120_000L)
                // The identity check means that if a newer authorization replaced `pendingAuth`
                // during the wait, it is left alone.
                if (viewModel.pendingAuth === authState && viewModel.authResult == null) {
                    viewModel.clearAuth()
                    viewModel.showMessage(R.string.user_mine_profile_wechat_auth_failed)
                }
            }
            7 -> {
                val activity = argument as VideoFullscreenPlayActivity
                // Skips all work if the scope was already cancelled before the job started.
                if (!scope.isActive) {
                    return
                }
                delay(500L)
                while (true) {
                    val duration = activity.playerController.duration
                    // A duration of zero or less means it is not known yet, so the stored value is
                    // kept.
                    if (duration > 0L) {
                        activity.duration = duration
                    }
                    activity.updateProgress(activity.playerController.currentPosition)
                    // The progress is refreshed at least once after the first 500 ms wait, then
                    // every 500 ms until the scope stops being active or a delay throws on
                    // cancellation.
                    if (!scope.isActive) {
                        break
                    }
                    delay(500L)
                }
            }
            8 -> {
                val section = receiver as VideoCommentSection
                while (scope.isActive) {
                    delay(60L)
                    // Ten pixels every 60 ms scrolls the list horizontally at roughly 167 pixels
                    // per second.
                    section.commentList.smoothScrollBy(10, 0)
                }
            }
            else -> {
                val activity = receiver as VideoPlayActivity
                if (!scope.isActive) {
                    return
                }
                delay(1000L)
                while (true) {
                    val viewModel = activity.viewModel
                    val positionMs = activity.playerController.currentPosition
                    val playerDuration = activity.playerController.duration
                    val state = viewModel.uiState
                    val videoId = state.value.currentVideoId
                    // Falls back to the duration already in the UI state while the player reports
                    // zero or less.
                    val durationMs = if (playerDuration > 0L) playerDuration else state.value.durationMs
                    // For example, with a duration of 4000, a position of 5000 becomes 4000 and a
                    // position of -20 becomes 0.
                    val safePosition = positionMs.coerceIn(0L, durationMs)
                    // Retry until the state update wins the compare-and-set.
                    while (true) {
                        val current = state.value
                        val next = current.copy(
                            playbackPositionMs = safePosition,
                            durationMs = durationMs,
                        )
                        // If another writer changed the state between the read and the CAS, the
                        // loop copies from the new value, so that writer's other fields are not
                        // overwritten.
                        if (state.compareAndSet(current, next)) {
                            break
                        }
                    }
                    // The view model is told the clamped position after the state holds it, using
                    // the video id read before the CAS loop.
                    viewModel.onPlaybackProgress(safePosition, durationMs, videoId)
                    if (!scope.isActive) {
                        break
                    }
                    // Progress is pushed once per second; cancellation during this wait ends the
                    // loop with an exception.
                    delay(1000L)
                }
            }
        }
    }
}
