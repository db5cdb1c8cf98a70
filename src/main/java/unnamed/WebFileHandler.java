/*
 * Serves the web activity in two roles: it turns a file-picker activity result into the Uri values
 * expected by the pending file-chooser callbacks stored on that activity, and it turns a web
 * download request into an Android DownloadManager job. A download is enqueued only for a
 * non-blank URL while SystemUtils3.downloadHandler is set; otherwise a warning is logged. Errors
 * while enqueuing are caught, logged at error level and reported with a failure toast instead of
 * being thrown.
 */
package unnamed;

import kotlin.Result.Failure;

import android.app.DownloadManager;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.brivelix.web.ui.activity.BrivelixWebActivity;
import com.tencent.smtt.sdk.DownloadListener;
import com.wh.yuyabo.R;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;

public final class WebFileHandler implements DownloadListener, ActivityResultCallback<ActivityResult> {
    public final BrivelixWebActivity activity;

    public WebFileHandler(BrivelixWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult activityResult) {
        Uri[] uriArr = null;
        // -1 is Activity.RESULT_OK; a cancelled or failed pick leaves uriArr null, which the
        // callbacks below receive as no selection.
        if (activityResult.getResultCode() == -1) {
            Intent data = activityResult.getData();
            if (data != null) {
                ClipData clipData = data.getClipData();
                // Multi-select results arrive as ClipData; items without a Uri are skipped, and a
                // clip that yields none leaves uriArr null so the single-Uri fallback runs.
                if ((clipData == null ? 0 : clipData.getItemCount()) > 0) {
                    List<Uri> arrayList = new ArrayList<>();
                    int itemCount = clipData.getItemCount();
                    for (int i = 0; i < itemCount; i++) {
                        ClipData.Item itemAt = clipData.getItemAt(i);
                        Uri uri = itemAt == null ? null : itemAt.getUri();
                        if (uri != null) {
                            arrayList.add(uri);
                        }
                    }
                    if (!arrayList.isEmpty()) {
                        uriArr = arrayList.toArray(new Uri[0]);
                    }
                }
                // A single pick carries its Uri in getData(), which is used only when ClipData
                // produced nothing.
                if (uriArr == null) {
                    Uri dataUri = data.getData();
                    if (dataUri != null) {
                        uriArr = new Uri[]{dataUri};
                    }
                }
            }
        }
        BrivelixWebActivity brivelixWebActivity = this.activity;
        // Both pending callbacks are answered and then cleared, so a later result cannot reach a
        // callback that was already answered.
        ValueCallback valueCallback = brivelixWebActivity.filePathCallback;
        if (valueCallback != null) {
            valueCallback.onReceiveValue(uriArr);
        }
        brivelixWebActivity.filePathCallback = null;
        FileChooserResultCallback fileChooserResultCallback = brivelixWebActivity.fileChooserCallback;
        if (fileChooserResultCallback != null) {
            // This callback takes one Uri, so it gets the first selection, or null when there is
            // none.
            fileChooserResultCallback.onReceiveValue(uriArr != null && uriArr.length != 0 ? uriArr[0] : null);
        }
        brivelixWebActivity.fileChooserCallback = null;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        StatusLevel statusLevel = StatusLevel.INFO;
        LogLevel logLevel = LogLevel.WARN;
        Context context = this.activity;
        // Null is turned into an empty string so the blank check below rejects both.
        if (url == null) {
            url = "";
        }
        ArrayList sinks;
        if (StringExt.isBlank(url)) {
            sinks = Quill.sinksFor(logLevel, "BrivelixWebActivity");
            if (!sinks.isEmpty()) {
                Quill.dispatch(sinks, logLevel, "BrivelixWebActivity", null, "Ignore blank web download url.");
            }
        } else if (SystemUtils3.downloadHandler == null) {
            sinks = Quill.sinksFor(logLevel, "BrivelixWebActivity");
            if (!sinks.isEmpty()) {
                String message;
                try {
                    message = "Web download handler is not registered, url=".concat(url);
                } catch (Throwable th) {
                    // If building the message throws, that failure is logged in its place and the
                    // method returns.
                    Quill.dispatch(sinks, logLevel, "BrivelixWebActivity", th, "Quill message supplier failed.");
                    return;
                }
                Quill.dispatch(sinks, logLevel, "BrivelixWebActivity", null, message);
            }
        } else {
            Object result;
            try {
                DownloadManager downloadManager = (DownloadManager) context.getSystemService(DownloadManager.class);
                if (downloadManager == null) {
                    // Thrown inside the try so it ends in the error log and failure toast below.
                    throw new IllegalStateException("DownloadManager is unavailable.");
                }
                // The guessed name is both the notification title and the file name under the
                // public Downloads directory.
                String guessFileName = URLUtil.guessFileName(url, contentDisposition, mimeType);
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                request.setTitle(guessFileName);
                request.setDescription(context.getString(R.string.web_download_description));
                // 1 is VISIBILITY_VISIBLE_NOTIFY_COMPLETED, so the notification shows while
                // downloading and stays after completion.
                request.setNotificationVisibility(1);
                request.setAllowedOverMetered(true);
                request.setAllowedOverRoaming(true);
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, guessFileName);
                request.allowScanningByMediaScanner();
                // Blank user agents, like blank MIME types below, are dropped instead of being
                // sent as empty values.
                if (userAgent != null) {
                    if (StringExt.isBlank(userAgent)) {
                        userAgent = null;
                    }
                    if (userAgent != null) {
                        request.addRequestHeader("User-Agent", userAgent);
                    }
                }
                // The Cookie header is added only when CookieHelper returns cookies for this URL,
                // and the tab header only when TabState.currentTabKey is set.
                String cookies = CookieHelper.getCookies(url);
                if (cookies != null) {
                    request.addRequestHeader("Cookie", cookies);
                }
                String lastActiveTab = TabState.currentTabKey;
                if (lastActiveTab != null) {
                    request.addRequestHeader("x-bs-last-active-tab", lastActiveTab);
                }
                if (mimeType != null) {
                    if (StringExt.isBlank(mimeType)) {
                        mimeType = null;
                    }
                    if (mimeType != null) {
                        request.setMimeType(mimeType);
                    }
                }
                // enqueue returns the new download id, which is logged together with the reported
                // contentLength.
                long enqueue = downloadManager.enqueue(request);
                logLevel = LogLevel.INFO;
                sinks = Quill.sinksFor(logLevel, "BrivelixWebDownloadHandler");
                if (!sinks.isEmpty()) {
                    String message;
                    try {
                        message = "Web download enqueued, id=" + enqueue + ", length=" + contentLength + ".";
                    } catch (Throwable th2) {
                        Quill.dispatch(sinks, logLevel, "BrivelixWebDownloadHandler", th2, "Quill message supplier failed.");
                        message = null;
                    }
                    if (message != null) {
                        Quill.dispatch(sinks, logLevel, "BrivelixWebDownloadHandler", null, message);
                    }
                }
                ToastHelper.show(context, R.string.web_download_started, statusLevel);
                result = Unit.INSTANCE;
            } catch (Throwable th3) {
                result = new Failure(th3);
            }
            // Any Throwable from the try, including the IllegalStateException above, is wrapped as
            // a Failure and surfaces here.
            Throwable e = Result3.exceptionOrNull(result);
            if (e != null) {
                LogLevel errorLevel = LogLevel.ERROR;
                sinks = Quill.sinksFor(errorLevel, "BrivelixWebDownloadHandler");
                if (!sinks.isEmpty()) {
                    String message;
                    try {
                        message = "Failed to enqueue web download: ".concat(url);
                    } catch (Throwable th4) {
                        // Attaches the enqueue error to the logging failure as suppressed, so
                        // neither throwable is lost from the log.
                        Quill.addSuppressed(th4, e);
                        Quill.dispatch(sinks, errorLevel, "BrivelixWebDownloadHandler", th4, "Quill message supplier failed. Original throwable is attached as suppressed.");
                        message = null;
                    }
                    if (message != null) {
                        Quill.dispatch(sinks, errorLevel, "BrivelixWebDownloadHandler", e, message);
                    }
                }
                ToastHelper.show(context, R.string.web_download_failed, statusLevel);
            }
        }
    }
}
