/*
 * Click handler for an update dialog, where the action chosen at construction decides the
 * behaviour. Action 0 dismisses the dialog when the update allows closing in the current scene and
 * no download is running. Any other action acts on the dialog's current state: the first state
 * opens the device's app market or starts the APK download, and later states start the download or
 * install, except one that ignores the click. The dismiss path and the first-state path both need
 * updateInfo to be set.
 */
package unnamed;

import kotlin.Result.Failure;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ft.sdk.FTAutoTrack;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.Unit;

public final class UpdateDialogClickListener implements View.OnClickListener {
    @Override
    public final void onClick(final View v) {
        int action = this.action;
        // The fragment is read on every click, so its state, updateInfo and scene are taken at
        // click time.
        UpdateDialogFragment fragment = dialog;
        switch (action) {
            // Handles every action other than 0. Each inner case returns, so control never falls
            // into case 0 below.
            default:
                FTAutoTrack.trackViewOnClick(v);
                // Branches on the state's ordinal: 0 opens the market or downloads, 1 does
                // nothing, 2 downloads, 3 and 4 install.
                switch (fragment.state.ordinal()){
                    case 0:
                        UpdateInfo updateInfo;
                        updateInfo = fragment.updateInfo;
                        if (updateInfo == null) {
                            // An unset updateInfo ends the click with an exception before any
                            // market or download step.
                            ObjectUtils.throwUninitialized("updateInfo");
                            throw null;
                        }
                        if(updateInfo.useAppMarket){
                            // 处于启用应用市场状态
                            Context context = fragment.requireContext();
                            String s = context.getPackageName();
                            String b= android.os.Build.MANUFACTURER;
                            String urlStr = "market://details?id=";
                            String packageName = s;
                            String url = urlStr.concat(packageName);
                            // Locale.ROOT keeps the lowercasing independent of the device
                            // language, so the case labels match reliably.
                            b = b.toLowerCase(Locale.ROOT);
                            switch (b){
                                case "samsung":
                                    // Samsung uses the mstore scheme with the package name given
                                    // twice.
                                    urlStr = "mstore://details?package_name=";
                                    urlStr += packageName;
                                    urlStr += "&source_apkname=";
                                    urlStr += packageName;
                                    url = urlStr;
                                    break;
                                case "oppo":
                                    url = TextUtils2.concatStrings(url, "&caller=", packageName);
                                    break;
                                case "huawei":
                                    // Huawei replaces the whole URL with the appmarket scheme.
                                    url = "appmarket://details?id=";
                                    url += packageName;
                                    break;
                                case "vivo":
                                    url = url + "&th_name=self_update";
                                    break;
                                default:
                                    break;
                            }
                            Uri uri = Uri.parse(url);
                            Object result;
                            // Any throwable from startActivity, such as no app handling the URI,
                            // is kept as a Failure instead of ending the click.
                            try {
                                Intent intent = new Intent("android.intent.action.VIEW", uri);
                                fragment.startActivity(intent);
                                result = Unit.INSTANCE;
                            } catch (Throwable e) {
                                result = new Failure(e);
                            }
                            // A non-null throwable means the market could not be opened; the
                            // download then starts as a fallback.
                            Throwable throwable = Result3.exceptionOrNull(result);
                            if (throwable != null) {
                                CopyOnWriteArrayList loggers = Logger2.loggers;
                                LogLevel level = LogLevel.WARN;
                                // The warning is logged only if some logger is registered for WARN
                                // under this tag.
                                ArrayList list = Logger2.loggersFor(level, "common_app_update_dialog");
                                if (!list.isEmpty()) {
                                    Logger2.log(list, level, "common_app_update_dialog", throwable,
                                            "Open app market failed; fall back to apk download.");
                                }
                                fragment.startDownload();
                            }
                        } else {
                            // Without app-market mode, the APK download starts at once.
                            fragment.startDownload();
                        }
                        return;
                    case 1:
                        // State ordinal 1 ignores the click.
                        return;
                    case 2:
                        fragment.startDownload();
                        return;
                    case 3:
                    // Ordinals 3 and 4 share the install path.
                    case 4:
                        fragment.installUpdate();
                        return;
                    default:
                        KotlinErrors.noWhenBranchMatched();
                        return;
                }
        // Dismiss action: scene must also be set, in addition to updateInfo.
        case 0:
            FTAutoTrack.trackViewOnClick(v);
            UpdateInfo info;
            info = fragment.updateInfo;
            if (info == null) {
                ObjectUtils.throwUninitialized("updateInfo");
                throw null;
            }
            ScreenType scene;
            scene = fragment.scene;
            if (scene == null) {
                ObjectUtils.throwUninitialized("scene");
                throw null;
            }
            // Closing needs an update that is closeable for this scene and a state other than
            // DOWNLOADING. The optional dismiss is recorded first, and dismissAllowingStateLoss
            // lets the dialog close even after its state has been saved.
            if (info.isCloseable(scene) && fragment.state != DownloadState.DOWNLOADING) {
                fragment.recordOptionalDismiss();
                fragment.dismissAllowingStateLoss();
            }
        }
    }
    /**
     * 0 selects the dismiss branch in onClick; any other value selects the state-driven action.
     */
    public final int action;
    public final UpdateDialogFragment dialog;

    public UpdateDialogClickListener(UpdateDialogFragment updateDialogFragment, int action) {
        this.action = action;
        this.dialog = updateDialogFragment;
    }
}
