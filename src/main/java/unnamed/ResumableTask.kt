package unnamed

import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.viewModelScope
import androidx.paging.CombinedLoadStates
import com.brivelix.auth.impl.ui.activity.AuthCurrentMobileBindingActivity
import com.brivelix.content.detail.impl.ui.video.VideoFullscreenPlayActivity
import com.brivelix.earn.impl.ui.activity.EarnMealActivity
import com.brivelix.iot.scale.impl.ui.activity.ScaleDeviceManageActivity
import com.brivelix.iot.scale.impl.ui.activity.ScaleScanActivity
import com.brivelix.iot.scale.impl.ui.activity.ScaleWeighingActivity
import com.brivelix.user.impl.ui.activity.UserMineCollectionActivity
import com.brivelix.user.impl.ui.activity.UserMineFeedbackDetailActivity
import com.wh.yuyabo.R
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

// kind 0 (analytics startup recovery in one Room transaction, then an upload): created nowhere; AnalyticsEventPipeline holds no pendingUploadStore/uploadPolicy; left out

// Reloads run one at a time under the cache's mutex.
internal suspend fun reloadSharedState() {
    ProfileHolder.profileMutex.withLock {
        ProfileHolder.fetchUserInfoCached()
        ProfileHolder.fetchUserInfo()
        ProfileHolder.userInfoState.value
    }
}

internal suspend fun downloadUpdate(dialog: UpdateDialogFragment) {
    try {
        val downloader = dialog.downloader
        val downloadUrl = dialog.updateInfo.downloadUrl
        // The download runs on the IO dispatcher, so the progress callback is invoked from that
        // context, not the caller's.
        withContext(Dispatchers.IO) {
            downloader.download(downloadUrl) { progress -> dialog.onDownloadProgress(progress) }
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        val loggers = Quill.sinksFor(LogLevel.WARN, "common_app_update_dialog")
        // Logs only when a logger accepts WARN for this tag.
        if (!loggers.isEmpty()) {
            Quill.dispatch(loggers, LogLevel.WARN, "common_app_update_dialog", e, "App update download failed.")
        }
        // The FAILED state is set before the status update, so the dialog's state is already
        // current when its status changes.
        dialog.downloadState = DownloadState.FAILED
        UpdateDialogFragment.updateStatus(
            dialog,
            dialog.getString(R.string.common_app_update_download_failed),
            1
        )
        return
    }
    // Reached only after the download completes without throwing.
    dialog.downloadState = DownloadState.READY
    UpdateDialogFragment.updateStatus(dialog, null, 3)
    dialog.onDownloadReady()
}

internal suspend fun bindMobileCountdown(viewModel: BindMobileViewModel) {
    val sentAt = viewModel.store.getLong("bind_mobile_sms_sent_at_millis")
    // Seconds left of the one-minute resend cooldown, rounded up
    val remaining = if (sentAt != null) {
        // Clamping keeps the result in range: a clock set back counts as 0 ms elapsed, and
        // anything past a minute counts as exactly 60000.
        val elapsed = (System.currentTimeMillis() - sentAt).coerceIn(0L, 60000L)
        when (60000L - elapsed > 0L) {
            // Adding 999 rounds up. For example, 1500 ms elapsed gives 59499 / 1000 = 59, and
            // 59001 ms gives 1998 / 1000 = 1.
            true -> ((60999L - elapsed) / 1000L).toInt()
            else -> 0
        }
    } else {
        0
    }

    if (remaining > 0) {
        // Cancels any running countdown so two countdowns never tick at once.
        viewModel.countdownJob?.cancel()
        viewModel.countdownJob = viewModel.viewModelScope.launch {
            viewModel.runSmsCountdown(remaining)
        }
        return
    }
    // The cooldown has expired, so a stored timestamp is cleared. When none was stored there is
    // nothing to clear.
    if (sentAt == null) {
        return
    }
    viewModel.store.setLong("bind_mobile_sms_sent_at_millis", null)
}

internal suspend fun collectSmsState(activity: AuthCurrentMobileBindingActivity) {
    // While a send-code or verify request runs (the view model's loading), both buttons are off;
    // afterwards they follow the verification state again.
    activity.viewModel.loading.collect { busy ->
        val state = activity.viewModel.uiState.value
        activity.binding.btnSendSms.isEnabled = !busy && state.canSendSms
        activity.binding.submitButton.isEnabled = !busy && state.canSubmit
    }
}

internal suspend fun loginCountdown(viewModel: SmsLoginViewModel) {
    val sentAt = viewModel.authLogger.getLong("login_sms_sent_at_millis")
    var remaining = 0
    if (sentAt != null) {
        val elapsed = (System.currentTimeMillis() - sentAt).coerceIn(0L, 60000L)
        if (60000L - elapsed > 0L) {
            // Same round-up as the binding countdown. For example, 30200 ms elapsed gives 30799 /
            // 1000 = 30.
            remaining = ((60999L - elapsed) / 1000L).toInt()
        }
    }
    if (remaining > 0) {
        viewModel.countdownJob?.cancel()
        viewModel.countdownJob = viewModel.viewModelScope.launch {
            viewModel.runSmsCountdown(remaining)
        }
        return
    }

    if (sentAt != null) {
        viewModel.authLogger.setLong("login_sms_sent_at_millis", null)
    }
}

internal suspend fun invokeCallback(callback: suspend () -> Unit) {
    callback()
}

// kind 7 (DataRepositoryImpl.load): created nowhere; DataRepository/DataRepositoryImpl exist nowhere; left out

internal suspend fun pollEarnTimer(activity: EarnMealActivity) {
    // This loop never ends by itself. It stops only when the coroutine is cancelled at the delay.
    do {
        activity.refreshMealList()
        delay(1000L)
    } while (true)
}

internal suspend fun runBackgroundTask(task: ThreadTask) {
    ThreadUtils.execute(task)
}

// kind 10 (AdLoadingDialog shows its ad, closes after it or shows the error): created nowhere; AdLoadingDialog/AdLoadException exist nowhere; left out

// Collects the flow only for its side effects.
internal suspend fun drainFlow(flow: Flow<*>) {
    flow.collect()
}

// kind 12 (the home operation config request): created nowhere; HomeConfigSource exists nowhere; left out

internal suspend fun observeLoadStates(fragment: TabFeedFragment) {
    // collectLatest cancels the previous handler call when a newer load state arrives.
    fragment.adapter.loadStateFlow.collectLatest { fragment.handleLoadStates(it as CombinedLoadStates) }
}

// kind 14 (RefreshController.refresh): created nowhere; RefreshController exists nowhere; left out

internal suspend fun loadScaleRename(activity: ScaleDeviceManageActivity) {
    val device = activity.viewModel2
    var noDevice = false

    // The repository is asked only when the activity holds no bound device.
    if (device == null) {
        noDevice = ScaleDeviceRepository.loadBoundDevice() == null
    }

    if (noDevice) {
        Handler2.show(activity, R.string.iot_device_manage_unbind_no_device, StatusLevel.INFO)
        return
    }
    activity.navigateToRoute("/iot_scale/device_rename")
}

internal suspend fun scaleScanResume(activity: ScaleScanActivity) {
    val booleanValue = ScaleDeviceRepository.loadBoundDevice() != null
    // Cleared before the UI check, so the flag resets even when the UI can no longer be updated.
    activity.skipResumeCheck = false
    if (activity.isActivityAlive()) {
        if (booleanValue) {
            activity.navigateToRoute("/iot_scale/measure")
            activity.finish()
        } else {
            activity.checkPermissionsAndScan()
        }
    }
}

internal suspend fun weighingLoop(activity: ScaleWeighingActivity) {
    ScaleWeighingActivity.startWeighing(activity)
}

// kind 18 (submit a tenant SyncRequest to ApiRegistry.syncService): created nowhere; ApiRegistry/SyncRequest exist nowhere; left out

// kind 19 (clear the cached push token and binding, upload the current client's token): created nowhere; TokenManager exists nowhere; left out

internal suspend fun refreshCollection(activity: UserMineCollectionActivity) {
    activity.binding.empty.visibility = View.GONE
    val list = activity.repository.loadCollection(activity.contentType)
    // The collection list is a ListAdapter: the new page replaces its rows.
    activity.adapter.submitList(list)
    activity.binding.empty.visibility = when (list.isEmpty()) {
        true -> View.VISIBLE
        else -> View.GONE
    }
}

internal suspend fun loadFeedbackDetail(activity: UserMineFeedbackDetailActivity) {
    try {
        UserMineFeedbackDetailActivity.setLoading(activity, true)
        val feedbackDetail = activity.feedbackRepository.getFeedbackDetail(activity.feedbackId)
        UserMineFeedbackDetailActivity.bindDetail(activity, feedbackDetail)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        activity.showToast(R.string.user_mine_feedback_detail_load_failed)
    } finally {
        // Runs on success, failure and cancellation, so the loading indicator never stays on.
        UserMineFeedbackDetailActivity.setLoading(activity, false)
    }
}

// kind 22 (the profile page collects AccountEvents.profile): created nowhere; AccountEvents/ProfileFlowCollector exist nowhere; left out

internal suspend fun loadLoadingState(viewModel: LoadingViewModel) {
    val result = try {
        val updateInfo = AppUpdateRepository.fetchUpdateInfo(ScreenType.SETTING)
        if (updateInfo.hasUpdate()) UpdateAvailable(updateInfo) else LatestVersion
    } catch (e: CancellationException) {
        // On cancellation updateState is left unchanged.
        throw e
    } catch (e: Exception) {
        CheckFailed
    }

    viewModel.stateFlow.value = result
}

internal suspend fun startSdk(initializer: AppInitializer) =
    (initializer as SdkInitializer).eventBus.loadUserDetail()

internal suspend fun collectStateHolder(activity: VideoFullscreenPlayActivity) {
    // If cancelled during this delay, the controls stay visible.
    delay(2_000L)
    activity.controlsVisible = false
    activity.updateControls()
}

internal suspend fun collectDefault(holder: StateHolder) {
    holder.flow.collect()
}
