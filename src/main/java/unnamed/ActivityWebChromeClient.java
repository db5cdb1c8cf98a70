/*
 * Routes WebView chrome callbacks to the owning activity by kind. Kind 1 handles permission
 * requests and file choosers, kind 0 drives the agreement screen's progress bar, and every
 * callback a kind does not handle goes to the WebChromeClient default. The activity is held for
 * the client's lifetime and cast again on each call, so one instance serves one screen.
 */
package unnamed;

import android.net.Uri;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.brivelix.web.ui.activity.BrivelixWebActivity;
import com.brivelix.yuehome.AgreementDetailActivity;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Kind 0 serves AgreementDetailActivity and kind 1 serves BrivelixWebActivity. The activity must
 * match its kind, or the casts fail. Other kinds fall back to WebChromeClient defaults.
 */
public final class ActivityWebChromeClient extends WebChromeClient {
    /**
     * Picks the branch in every override and is fixed at construction.
     */
    public final int kind;
    public final AppCompatActivity activity;

    public ActivityWebChromeClient(AppCompatActivity appCompatActivity, int kind) {
        this.kind = kind;
        this.activity = appCompatActivity;
    }

    @Override
    public void onPermissionRequest(PermissionRequest permissionRequest) {
        // Only kind 1 handles permission requests; kind 0 and every other kind take the default
        // path.
        switch (this.kind) {
            case 1:
                LogLevel logLevel = LogLevel.WARN;
                BrivelixWebActivity brivelixWebActivity = (BrivelixWebActivity) this.activity;
                long[] timings = BrivelixWebActivity.RETRY_DELAYS;
                // A null request is logged at WARN under the BrivelixWebActivity tag and dropped,
                // since there is nothing to grant or deny. The message is sent only when Quill
                // returns at least one sink for that level and tag.
                if (permissionRequest == null) {
                    CopyOnWriteArrayList loggers = Quill.sinks;
                    ArrayList targets = Quill.sinksFor(logLevel, "BrivelixWebActivity");
                    if (!targets.isEmpty()) {
                        Quill.dispatch(targets, logLevel, "BrivelixWebActivity", null, "System web permission request is null.");
                    }
                    return;
                }
                // With no handler registered, the request is denied rather than left pending, so
                // the page still gets an answer.
                PermissionHandler permissionHandler = brivelixWebActivity.getActivityHelper();
                if (permissionHandler == null) {
                    CopyOnWriteArrayList loggers = Quill.sinks;
                    ArrayList targets = Quill.sinksFor(logLevel, "BrivelixWebActivity");
                    if (!targets.isEmpty()) {
                        Quill.dispatch(targets, logLevel, "BrivelixWebActivity", null,
                                "Web permission handler is not registered, deny system web request.");
                    }
                    permissionRequest.deny();
                    return;
                }
                // The handler receives the request wrapped in a WrapperHolder and makes the grant
                // or deny decision from here on.
                permissionHandler.handleWebPermission(brivelixWebActivity, new WrapperHolder(permissionRequest, 5));
                return;
            default:
                super.onPermissionRequest(permissionRequest);
                return;
        }
    }

    @Override
    public void onProgressChanged(WebView webView, int i) {
        switch (this.kind) {
            case 0:
                // A binding that is still null is reported through throwUninitialized instead of
                // being skipped. The bar is then shown (0, VISIBLE) while progress is below 100
                // and removed (8, GONE) at 100, so 99 shows it and 100 hides it, and the default
                // handler still runs afterwards.
                AgreementDetailBinding agreementDetailBinding = ((AgreementDetailActivity) this.activity).binding;
                if (agreementDetailBinding == null) {
                    ObjectUtils.throwUninitialized("binding");
                    throw null;
                }
                ((ProgressBar) agreementDetailBinding.progressBar).setVisibility(i >= 100 ? 8 : 0);
                super.onProgressChanged(webView, i);
                break;
            default:
                super.onProgressChanged(webView, i);
                break;
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // Holds the result for kind 1 and stays false when no callback is supplied.
        boolean z = false;
        switch (this.kind) {
            case 1:
                // Mode 1 is FileChooserParams.MODE_OPEN_MULTIPLE; null params mean a single-file
                // chooser with no accept types.
                boolean allowMultiple = fileChooserParams != null && fileChooserParams.getMode() == 1;
                BrivelixWebActivity brivelixWebActivity = (BrivelixWebActivity) this.activity;
                String[] acceptTypes = fileChooserParams != null ? fileChooserParams.getAcceptTypes() : null;
                long[] timings = BrivelixWebActivity.RETRY_DELAYS;
                // Runs before the new callback is stored, even when valueCallback is null.
                brivelixWebActivity.clearFileCallbacks();
                if (valueCallback != null) {
                    brivelixWebActivity.filePathCallback = valueCallback;
                    // The activity keeps the callback and reports whether a chooser was opened;
                    // that boolean becomes the return value.
                    z = brivelixWebActivity.openFileChooser(BrivelixWebActivity.normalizeAcceptTypes(acceptTypes), allowMultiple);
                    break;
                }
                break;
            default:
                return super.onShowFileChooser(webView, valueCallback, fileChooserParams);
        }
        return z;
    }
}
