/*
 * Shows an app update described by fragment arguments, downloads the package and hands it to the
 * system installer, all driven by one DownloadState field. onCreate rebuilds UpdateInfo, the scene
 * and the state from arguments and saved state, and onCreateDialog binds the views and wires both
 * buttons. The primary button dispatches on the state: IDLE or FAILED starts a download coroutine,
 * READY installs, and WAITING_PERMISSION sends the user to the unknown-sources setting, whose
 * result comes back through installPermissionLauncher. State changes are followed by updateView,
 * which redraws progress, status text and button label, then calls refreshButtons to set
 * cancelability.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;

import com.wh.yuyabo.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public final class UpdateDialogFragment extends DialogFragment {
    /**
     * Built in onCreate; the dialog, click and install paths all dereference it, so none of them
     * may run before onCreate.
     */
    public UpdateInfo updateInfo;
    public ScreenType scene;
    /**
     * Transitions made in this class: IDLE or FAILED to DOWNLOADING on start, a blank URL or
     * missing file to FAILED, missing install permission to WAITING_PERMISSION, and a failed
     * installer or settings launch to READY; other changes come through setDownloadState.
     */
    public DownloadState state = DownloadState.IDLE;
    public UpdateDialogBinding binding;
    /**
     * Created in onCreate from the context; installUpdate reads the downloaded package from its
     * temp file.
     */
    public AppUpdateDownloader downloader;

    /**
     * Registered as a field initializer because a fragment must register result callbacks before
     * it is created; the callback retries the install once the user returns from settings.
     */
    public final ActivityResultLauncher installPermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Below API 26 there is no per-app install permission, so the install goes ahead;
                // otherwise a still-missing permission leaves the state READY with a prompt, and
                // the next primary click checks again through installUpdate.
                if (Build.VERSION.SDK_INT < 26 || requireContext().getPackageManager().canRequestPackageInstalls()) {
                    installUpdate();
                    return;
                }
                state = DownloadState.READY;
                refreshWithMessage(getString(R.string.common_app_update_install_permission));
            }
    );

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = requireArguments();
        // Absent keys read as -1, and any negative value becomes null in UpdateInfo; e.g. a
        // missing latest_version_code gives null while 0 stays 0.
        long latestVersionCode = arguments.getLong("latest_version_code", -1L);
        ScanMode upgradeType = ScanMode.NONE;
        String upgradeTypeName = arguments.getString("upgrade_type");
        if (upgradeTypeName != null) {
            try {
                upgradeType = ScanMode.valueOf(upgradeTypeName);
            } catch (Throwable ignored) {
                // unknown names fall back to NONE
            }
        }
        long minSuggestedVersionCode = arguments.getLong("min_suggested_version_code", -1L);
        long minSupportedVersionCode = arguments.getLong("min_supported_version_code", -1L);
        // Missing strings default to empty, and closeable is null unless has_closeable is true,
        // which keeps "not given" apart from false.
        updateInfo = new UpdateInfo(
                latestVersionCode >= 0L ? Long.valueOf(latestVersionCode) : null,
                arguments.getString("latest_version_name", ""),
                arguments.getString("title", ""),
                arguments.getString("content", ""),
                arguments.getString("package_name", ""),
                arguments.getString("package_size", ""),
                arguments.getString("update_url", ""),
                arguments.getBoolean("priority_app_store"),
                upgradeType,
                arguments.getBoolean("has_closeable") ? arguments.getBoolean("closeable") : null,
                minSuggestedVersionCode >= 0L ? Long.valueOf(minSuggestedVersionCode) : null,
                minSupportedVersionCode >= 0L ? Long.valueOf(minSupportedVersionCode) : null
        );
        // The scene is read only by refreshButtons, through updateInfo.isCloseable.
        ScreenType parsedScene = ScreenType.SPLASH;
        String sceneName = requireArguments().getString("scene");
        if (sceneName != null) {
            try {
                parsedScene = ScreenType.valueOf(sceneName);
            } catch (Throwable ignored) {
                // unknown names fall back to SPLASH
            }
        }
        scene = parsedScene;
        downloader = new AppUpdateDownloader(requireContext());
        // Starts from IDLE, so a fresh fragment and an unreadable saved value both end up IDLE.
        state = DownloadState.IDLE;
        if (savedInstanceState != null) {
            String stateName = savedInstanceState.getString(SAVED_DOWNLOAD_STATE);
            if (stateName != null) {
                try {
                    state = DownloadState.valueOf(stateName);
                } catch (Throwable ignored) {
                    // unknown names fall back to IDLE
                }
            }
        }
        // A download in progress or a finished file is not carried over a recreation
        if (state == DownloadState.DOWNLOADING || state == DownloadState.READY) {
            // After this step only IDLE, FAILED or WAITING_PERMISSION can survive a recreation.
            state = DownloadState.IDLE;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.common_dialog_app_update, null, false);
        // missingId holds the id about to be looked up, so the error at the end names the first
        // absent view; e.g. if the content view is missing it names commonAppUpdateContent. The
        // actions container is only checked for presence, not kept in the binding.
        int missingId = R.id.commonAppUpdateActions;
        if (ViewBindings.findChildViewById(view, R.id.commonAppUpdateActions) != null) {
            missingId = R.id.commonAppUpdateCancel;
            Button cancelButton = ViewBindings.findChildViewById(view, R.id.commonAppUpdateCancel);
            if (cancelButton != null) {
                missingId = R.id.commonAppUpdateConfirm;
                Button confirmButton = ViewBindings.findChildViewById(view, R.id.commonAppUpdateConfirm);
                if (confirmButton != null) {
                    missingId = R.id.commonAppUpdateContent;
                    TextView contentView = ViewBindings.findChildViewById(view, R.id.commonAppUpdateContent);
                    if (contentView != null) {
                        missingId = R.id.commonAppUpdateForceNotice;
                        TextView forceNoticeView = ViewBindings.findChildViewById(view, R.id.commonAppUpdateForceNotice);
                        if (forceNoticeView != null) {
                            missingId = R.id.commonAppUpdateProgress;
                            ProgressBar progressBar = ViewBindings.findChildViewById(view, R.id.commonAppUpdateProgress);
                            if (progressBar != null) {
                                missingId = R.id.commonAppUpdateProgressGroup;
                                LinearLayout progressGroup = ViewBindings.findChildViewById(view, R.id.commonAppUpdateProgressGroup);
                                if (progressGroup != null) {
                                    missingId = R.id.commonAppUpdateStatus;
                                    TextView statusView = ViewBindings.findChildViewById(view, R.id.commonAppUpdateStatus);
                                    if (statusView != null) {
                                        missingId = R.id.commonAppUpdateTitle;
                                        TextView titleView = ViewBindings.findChildViewById(view, R.id.commonAppUpdateTitle);
                                        if (titleView != null) {
                                            missingId = R.id.commonAppUpdateVersion;
                                            TextView versionView = ViewBindings.findChildViewById(view, R.id.commonAppUpdateVersion);
                                            if (versionView != null) {
                                                // The inflated root itself must be a LinearLayout,
                                                // as the cast requires.
                                                LinearLayout root = (LinearLayout) view;
                                                // The binding must be set before refreshWithMessage
                                                // below, because updateView returns early while
                                                // binding is null.
                                                this.binding = new UpdateDialogBinding(root, cancelButton, confirmButton,
                                                        contentView, forceNoticeView, progressBar, progressGroup,
                                                        statusView, titleView, versionView);
                                                // A blank title, version name or content falls back
                                                // to a string resource, the version name to "-".
                                                titleView.setText(!StringUtils.isBlank(updateInfo.title)
                                                        ? updateInfo.title
                                                        : getString(R.string.common_app_update_title));
                                                versionView.setText(getString(
                                                        R.string.common_app_update_version,
                                                        !StringUtils.isBlank(updateInfo.versionName) ? updateInfo.versionName : "-"
                                                ));
                                                contentView.setText(!StringUtils.isBlank(updateInfo.content)
                                                        ? updateInfo.content
                                                        : getString(R.string.common_app_update_default_content));
                                                forceNoticeView.setVisibility(updateInfo.upgradeType == ScanMode.FORCE ? View.VISIBLE : View.GONE);
                                                // Cancelling an optional update remembers the day
                                                // before the dialog closes.
                                                cancelButton.setOnClickListener(v -> {
                                                    recordOptionalDismiss();
                                                    dismiss();
                                                });
                                                confirmButton.setOnClickListener(v -> onPrimaryClick());
                                                // A null message shows the state's own status text
                                                // and button label.
                                                refreshWithMessage(null);
                                                return new AppUpdateDialog(requireContext(), root);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing; the message carries that view's resource
        // name.
        ErrorUtils.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is null while onCreateDialog runs, so cancelability is applied to the real
        // dialog here.
        refreshButtons();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // A back-press cancel counts as a dismissal too, so an optional update is recorded just as
        // with the cancel button.
        recordOptionalDismiss();
        super.onCancel(dialog);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves only the state name; onCreate reads it back under the same key and resets
        // DOWNLOADING and READY.
        outState.putString(SAVED_DOWNLOAD_STATE, state.name());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        // With the binding cleared, updateView and refreshButtons skip view work, e.g. when a
        // progress task finishes after the fragment is gone.
        binding = null;
        super.onDestroy();
    }

    private void onPrimaryClick() {
        // DOWNLOADING does nothing, since the button is also disabled then; WAITING_PERMISSION
        // checks the permission again before reopening the settings screen.
        switch (state) {
            case IDLE:
            case FAILED:
                startDownload();
                break;
            case DOWNLOADING:
                break;
            case READY:
                installUpdate();
                break;
            case WAITING_PERMISSION:
                if (Build.VERSION.SDK_INT < 26 || requireContext().getPackageManager().canRequestPackageInstalls()) {
                    installUpdate();
                    return;
                }
                refreshWithMessage(getString(R.string.common_app_update_install_permission));
                installPermissionLauncher.launch(new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES",
                        Uri.parse("package:" + requireContext().getPackageName())));
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    public final void startDownload() {
        // A blank URL fails at once without launching any coroutine.
        if (StringUtils.isBlank(updateInfo.updateUrl)) {
            state = DownloadState.FAILED;
            refreshWithMessage(getString(R.string.common_app_update_url_unavailable));
            return;
        }
        state = DownloadState.DOWNLOADING;
        refreshWithMessage(null);
        // The job runs in the fragment's lifecycle scope, so it is cancelled when the fragment is
        // destroyed.
        CoroutineHelper.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new CoroutineBlock(2, this, null), 3);
    }

    public final DownloadState getDownloadState() {
        return state;
    }

    /**
     * Only sets the field; callers must call updateView themselves to redraw.
     */
    public final void setDownloadState(DownloadState downloadState) {
        state = downloadState;
    }

    /**
     * Refreshes the view with a status message; bit 2 of defaults drops the message.
     */
    public static void updateStatus(UpdateDialogFragment dialog, CharSequence message, int defaults) {
        // Bit test example: defaults 3 gives 3 & 2 = 2, so the state's default text shows;
        // defaults 1 gives 0 and the message is kept. Progress is always null here.
        dialog.updateView(null, (defaults & 2) != 0 ? null : message);
    }

    /** The download reports whole percents from its IO thread; DownloadProgressTask shows them on the main thread. */
    public final void onDownloadProgress(int progress) {
        // Each report launches its own DownloadProgressTask in the lifecycle scope, carrying the
        // given percent.
        CoroutineHelper.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new DownloadProgressTask(this, progress, 100L, null), 3);
    }

    public final void onDownloadReady() {
        // Goes straight to installUpdate; the state changes only if the install fails or has to
        // wait for permission.
        installUpdate();
    }

    public final void installUpdate() {
        final File file = downloader.getTempFile();
        // A missing or zero-length temp file counts as a failed download; e.g. length 0 gives
        // FAILED and the download-failed message.
        if (!file.isFile() || file.length() <= 0L) {
            // Logs only when at least one sink is registered for WARN under this tag.
            ArrayList loggers = Quill.sinksFor(LogLevel.WARN, "common_app_update_dialog");
            if (!loggers.isEmpty()) {
                Quill.dispatch(loggers, LogLevel.WARN, "common_app_update_dialog", null,
                        "Downloaded app update file is missing or empty.");
            }
            state = DownloadState.FAILED;
            refreshWithMessage(getString(R.string.common_app_update_download_failed));
            return;
        }
        // On API 26 and above without install permission, the state becomes WAITING_PERMISSION and
        // the settings screen opens; the launcher callback retries the install on return.
        if (Build.VERSION.SDK_INT >= 26 && !requireContext().getPackageManager().canRequestPackageInstalls()) {
            state = DownloadState.WAITING_PERMISSION;
            refreshWithMessage(null);
            try {
                installPermissionLauncher.launch(new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES",
                        Uri.parse("package:" + requireContext().getPackageName())));
            } catch (Throwable throwable) {
                ArrayList loggers = Quill.sinksFor(LogLevel.WARN, "common_app_update_dialog");
                if (!loggers.isEmpty()) {
                    Quill.dispatch(loggers, LogLevel.WARN, "common_app_update_dialog", throwable,
                            "Open unknown source install settings failed.");
                }
                // If the settings screen cannot be opened, the state falls back to READY so the
                // primary button offers the install again.
                state = DownloadState.READY;
                refreshWithMessage(getString(R.string.common_app_update_install_failed));
            }
            return;
        }
        try {
            // Any failure from the installer launch leaves READY with an install-failed message,
            // ready for another try.
            CommonUtils.installApk(requireContext(), file);
        } catch (Throwable throwable) {
            ArrayList loggers = Quill.sinksFor(LogLevel.WARN, "common_app_update_dialog");
            if (!loggers.isEmpty()) {
                Quill.dispatch(loggers, LogLevel.WARN, "common_app_update_dialog", throwable,
                        "Launch system package installer failed.");
            }
            state = DownloadState.READY;
            refreshWithMessage(getString(R.string.common_app_update_install_failed));
        }
    }

    private void refreshWithMessage(CharSequence message) {
        updateView(null, message);
    }

    public final void refreshButtons() {
        // Cancelable only when the update is closeable in this scene and no download runs; e.g. a
        // closeable update mid-download hides the cancel button until the download ends.
        boolean cancelable = updateInfo.isCloseable(scene) && state != DownloadState.DOWNLOADING;
        setCancelable(cancelable);
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(cancelable);
            // Outside touches never cancel the dialog, whatever the state.
            dialog.setCanceledOnTouchOutside(false);
        }
        if (binding != null) {
            ((Button) binding.commonAppUpdateCancel).setVisibility(cancelable ? View.VISIBLE : View.GONE);
        }
    }

    public final void updateView(Integer progress, CharSequence statusMessage) {
        // No-op before onCreateDialog binds the views or after onDestroy clears them.
        if (binding == null) {
            return;
        }
        final Button confirmButton = (Button) binding.commonAppUpdateConfirm;
        final ProgressBar progressBar = (ProgressBar) binding.commonAppUpdateProgress;
        ((LinearLayout) binding.commonAppUpdateProgressGroup).setVisibility(state != DownloadState.IDLE ? View.VISIBLE : View.GONE);
        // The progress group shows in every state except IDLE, the bar itself only while
        // downloading.
        progressBar.setVisibility(state == DownloadState.DOWNLOADING ? View.VISIBLE : View.GONE);
        // The bar is indeterminate until a percent arrives: startDownload passes null and gets a
        // spinner, while a call with progress 40 shows a bar at 40.
        progressBar.setIndeterminate(state == DownloadState.DOWNLOADING && progress == null);
        if (progress != null) {
            progressBar.setProgress(progress);
        }
        ((TextView) binding.commonAppUpdateStatus).setText(statusMessage != null ? statusMessage : switch (state) {
            // A non-null statusMessage replaces the state's default text; the default for IDLE is
            // empty.
            case IDLE -> "";
            case DOWNLOADING -> getString(R.string.common_app_update_downloading);
            case READY -> getString(R.string.common_app_update_ready);
            case FAILED -> getString(R.string.common_app_update_download_failed);
            case WAITING_PERMISSION -> getString(R.string.common_app_update_install_permission);
        });

        // The primary label follows the state: update now, downloading, retry, install, or the
        // permission action.
        confirmButton.setText(switch (state) {
            case IDLE -> getString(R.string.common_app_update_now);
            case DOWNLOADING -> getString(R.string.common_app_update_downloading);
            case FAILED -> getString(R.string.common_app_update_retry);
            case READY -> getString(R.string.common_app_update_install);
            case WAITING_PERMISSION -> getString(R.string.common_app_update_install_permission_action);
        });
        // Disabled while downloading so a second tap cannot start another download.
        confirmButton.setEnabled(state != DownloadState.DOWNLOADING);
        // Runs last so every redraw also refreshes cancelability for the new state.
        refreshButtons();
    }

    // Remembers the day an optional update was dismissed, keyed by its version code
    public final void recordOptionalDismiss() {
        // Only OPTIONAL updates are recorded; other upgrade types write nothing.
        if (updateInfo.upgradeType == ScanMode.OPTIONAL) {
            Context context = requireContext();
            SharedPreferences preferences = context.getApplicationContext()
                    .getSharedPreferences("common_app_update", 0);
            // Today's date as yyyy-MM-dd in the device's default time zone.
            String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
            SharedPreferences.Editor editor = preferences.edit();
            // The key suffix is the latest version code, or "unknown" when it is absent; e.g. code
            // 120 writes optional_dismissed_date_120.
            String versionKey = "unknown";
            if (updateInfo.latestVersionCode != null) {
                String code = String.valueOf(updateInfo.latestVersionCode.longValue());
                if (!StringUtils.isBlank(code)) {
                    versionKey = code;
                }
            }
            editor.putString("optional_dismissed_date_".concat(versionKey), today);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background.
            editor.apply();
        }
    }

    /**
     * Bundle key shared by onSaveInstanceState and onCreate.
     */
    private static final String SAVED_DOWNLOAD_STATE = "download_state";
}
