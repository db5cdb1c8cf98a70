/*
 * A back-button callback shared by several screens. The kind given at construction chooses how
 * target is cast and how each back press is handled. Kinds 0, 2 and 5 call the target's own back
 * method. Kind 1 closes a full-screen web view or passes the press on. Kind 3 steps the SMS login
 * form back or ends the login session. Kind 4 needs two presses within 2000 ms to finish. Any
 * other kind treats target as the full-screen video screen. The target must match its kind, or the
 * cast throws ClassCastException.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentActivity;

import com.brivelix.auth.impl.ui.activity.AuthBindMobileActivity;
import com.brivelix.auth.impl.ui.activity.AuthSmsLoginActivity;
import com.brivelix.content.detail.impl.ui.article.ArticleDetailActivity;
import com.brivelix.content.detail.impl.ui.video.VideoFullscreenPlayActivity;
import com.brivelix.yuehome.AgreementDetailActivity;
import com.brivelix.yuehome.MainActivity;
import com.tencent.smtt.sdk.WebChromeClient;
import com.wh.yuyabo.R;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class BackPressHandler extends OnBackPressedCallback {
    /**
     * Chooses the branch in handleOnBackPressed and stays fixed for the life of the callback.
     */
    public final int kind;
    public final Object target;

    public BackPressHandler(Object obj, int i) {
        // Starts enabled, so it receives presses as soon as it is added to a dispatcher.
        super(true);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void handleOnBackPressed() {
        int i = this.kind;
        Object target = this.target;
        switch (i) {
            case 0:
                ((AgreementDetailActivity) target).goBackOrFinish();
                return;
            case 1:
                ArticleDetailActivity articleDetailActivity = (ArticleDetailActivity) target;
                ArticleCallbacks articleCallbacks = articleDetailActivity.webViewController;
                if (articleCallbacks != null) {
                    // While a custom view is showing, back only asks the chrome client to hide it
                    // and then stops; a null client makes the press do nothing.
                    if (articleCallbacks.customView != null) {
                        WebChromeClient webChromeClient = articleCallbacks.webView.getWebChromeClient();
                        if (webChromeClient != null) {
                            webChromeClient.onHideCustomView();
                        }
                        return;
                    }
                    // Disabling first keeps the re-sent press out of this callback, so it reaches
                    // the next enabled callback or the activity's default back. Without this the
                    // dispatch would come straight back here. Once disabled, the callback stays
                    // disabled.
                    setEnabled(false);
                    articleDetailActivity.getOnBackPressedDispatcher().onBackPressed();
                    return;
                }
                // Reached only when webViewController is null; the helper throws, so the press
                // never completes.
                ObjectUtils.throwUninitializedProperty("webViewController");
                throw null;
            case 2:
                ((AuthBindMobileActivity) target).handleBack();
                return;
            case 3:
                LoginHost loginHost = null;
                // When the code input is visible, the press rebuilds the form state through
                // validateForm and stays on the screen; otherwise it tries to leave the login.
                if (((AuthSmsLoginUiState) ((SmsLoginFragment) target).getViewModel().formUiState.flow.getValue()).codeInputVisible) {
                    SmsLoginViewModel viewModel = ((SmsLoginFragment) target).getViewModel();
                    MutableStateFlow mutableStateFlow = viewModel.formState;
                    Object value;
                    AuthSmsLoginUiState validateForm;
                    // Rebuild the state from the latest value until the swap succeeds
                    do {
                        value = mutableStateFlow.getValue();
                        validateForm = viewModel.validateForm(AuthSmsLoginUiState.copy((AuthSmsLoginUiState) value, (String) null, (String) null, false, false, false, false, 55));
                    } while (!mutableStateFlow.compareAndSet(value, validateForm));
                    // Called once, only after compareAndSet has stored the new state.
                    viewModel.refreshSendCodeText();
                    return;
                }
                SmsLoginFragment smsLoginFragment = (SmsLoginFragment) target;
                FragmentActivity requireActivity = smsLoginFragment.requireActivity();
                // If the host activity is not a LoginHost, loginHost stays null and the press does
                // nothing.
                if (requireActivity instanceof LoginHost) {
                    loginHost = (LoginHost) requireActivity;
                }
                if (loginHost != null) {
                    // Any LoginHost here must be an AuthSmsLoginActivity, or the cast throws.
                    AuthSmsLoginActivity authSmsLoginActivity = (AuthSmsLoginActivity) loginHost;
                    // exitHandled makes this exit run at most once; later presses return without
                    // doing anything.
                    if (!authSmsLoginActivity.exitHandled) {
                        authSmsLoginActivity.exitHandled = true;
                        AuthLoginManager authLoginManager = AuthLoginManager.INSTANCE;
                        String sessionId = authSmsLoginActivity.getSessionId();
                        // getClass() works as a null check: a null session id throws
                        // NullPointerException before finishSession is called.
                        sessionId.getClass();
                        AuthLoginManager.finishSession(sessionId);
                        // 0 is Activity.RESULT_CANCELED, so the caller sees the login as
                        // cancelled.
                        authSmsLoginActivity.setResult(0);
                        authSmsLoginActivity.finish();
                        return;
                    }
                    return;
                }
                return;
            case 4:
                MainActivity mainActivity = (MainActivity) target;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // elapsedRealtime counts milliseconds since boot, so changing the wall clock
                // cannot move the window. Example: last press at 10000 and now 11500 gives a gap
                // of 1500, which is within 2000, so the activity finishes. Now 12500 gives 2500,
                // so the new time is stored and the toast is shown.
                if (elapsedRealtime - mainActivity.getLastBackPressedAt() <= 2000) {
                    mainActivity.finish();
                    return;
                }
                // Storing the time before the toast starts the 2000 ms window at this press.
                mainActivity.setLastBackPressedAt(elapsedRealtime);
                Handler handler = ToastHelper.handler;
                ToastHelper.show(mainActivity, R.string.main_exit_confirm, StatusLevel.INFO);
                return;
            case 5:
                ((ActionTarget) target).handleBack();
                return;
            default:
                VideoFullscreenPlayActivity videoFullscreenPlayActivity = (VideoFullscreenPlayActivity) target;
                // With interceptBack set, the activity handles the press itself; otherwise it
                // finishes through the defaulted finishWithResult call.
                if (videoFullscreenPlayActivity.interceptBack) {
                    videoFullscreenPlayActivity.handleInterceptedBack();
                    return;
                } else {
                    VideoFullscreenPlayActivity.finishWithResult$default(videoFullscreenPlayActivity, false, false, 12);
                    return;
                }
        }
    }
}
