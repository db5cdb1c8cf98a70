/*
 * Runnable that stores a kind code and a target object; run casts the target to the type that kind
 * expects and performs one action. Handled kinds show the soft keyboard, install an insets
 * listener, forward to a logger, re-apply a player state, settle a handler state, report an auth
 * change, finish a callback or start an animator. Every other kind throws IllegalStateException. A
 * target that does not match its kind fails with ClassCastException.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.video.VideoCapture;
import androidx.core.view.ViewCompat;

import com.brivelix.content.detail.impl.ui.video.VideoPlayActivity;
import com.brivelix.iot.scale.impl.ui.view.XiaoyueAssistantOverlayView;
import com.brivelix.user.impl.ui.activity.UserMineLogoffTipActivity;
import com.ss.ttvideoengine.log.VideoEventLoggerV2;
import com.velrilio.sdk.common.function.Callback;

import java.util.List;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    // the flag is not used; this form always dispatches to the overlay view
    public DispatchRunnable(XiaoyueAssistantOverlayView overlayView, boolean flag) {
        this.kind = 8;
        this.target = overlayView;
    }

    /**
     * The caller must pair the kind with a target of the matching type, because run casts without
     * checking.
     */
    public DispatchRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                UserMineLogoffTipActivity userMineLogoffTipActivity = (UserMineLogoffTipActivity) obj;
                int logoffStable = UserMineLogoffTipActivity.defaultValue;
                Object systemService = userMineLogoffTipActivity.getSystemService("input_method");
                // The instanceof test yields null for a missing service or one of another type,
                // and in that case nothing happens.
                InputMethodManager inputMethodManager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
                if (inputMethodManager != null) {
                    ActivityBinding activityBinding = userMineLogoffTipActivity.binding;
                    if (activityBinding != null) {
                        // Flags 0 asks for the keyboard without forcing it.
                        inputMethodManager.showSoftInput((EditText) ((ActivityBinding) activityBinding.nested).inputView, 0);
                        return;
                    } else {
                        // A binding that is still null is reported as an uninitialised "binding"
                        // property.
                        ObjectUtils.throwUninitializedProperty("binding");
                        throw null;
                    }
                }
                return;
            case 1:
                AppCompatActivity appCompatActivity = (AppCompatActivity) obj;
                View findViewById = appCompatActivity.findViewById(android.R.id.content);
                // A content view that is not there yet, for example before setContentView, leaves
                // the activity unchanged.
                if (findViewById != null) {
                    // The four padding values are read now, before any insets are applied, and
                    // handed to the listener.
                    int paddingLeft = findViewById.getPaddingLeft();
                    int paddingTop = findViewById.getPaddingTop();
                    int paddingRight = findViewById.getPaddingRight();
                    int paddingBottom = findViewById.getPaddingBottom();
                    ViewCompat.setOnApplyWindowInsetsListener(findViewById, new PaddingInsetsListener(paddingLeft, paddingTop, paddingRight, paddingBottom, 1));
                    // Asks for insets straight away, so the new listener runs without waiting for
                    // the next insets change.
                    ViewCompat.requestApplyInsets(findViewById);
                    return;
                }
                return;
            case 3:
                VideoEventLoggerV2.a((VideoEventLoggerV2) obj);
                return;
            // case 4 (the fullscreen player binds its surface view): created nowhere; VideoFullscreenPlayActivity
            // holds no playerController; left out
            case 4:
                throw new IllegalStateException("DispatchRunnable kind 4");
            case 5:
                VideoPlayActivity videoPlayActivity = (VideoPlayActivity) obj;
                // Passes the activity's current playState back to handleStateUpdate.
                videoPlayActivity.handleStateUpdate(videoPlayActivity.playState);
                return;
            case 7:
                ((DispatchFunction3) obj).invoke();
                return;
            case 8:
                XiaoyueAssistantOverlayView xiaoyueAssistantOverlayView = (XiaoyueAssistantOverlayView) obj;
                int overlayStable = XiaoyueAssistantOverlayView.DEFAULT_SETTLE_DELAY_MS;
                if (xiaoyueAssistantOverlayView.getVisibility() != 0) {
                    throw null;
                }
                throw null;
            case 9:
                HandlerState handlerState = (HandlerState) obj;
                // The running flag is cleared whether or not the retry branch runs.
                handlerState.running = false;
                // Only when retryCount is zero is delay reset and secondary invoked; otherwise the
                // state is left waiting with running cleared.
                if (handlerState.retryCount == 0) {
                    handlerState.delay = 0;
                    handlerState.secondary.invoke();
                    return;
                }
                return;
            case 10:
                AuthState authState = (AuthState) obj;
                AppForegroundAnalytics appForegroundAnalytics = AppForegroundAnalytics.INSTANCE;
                // The work goes through runSafely under the label "Handle auth state change",
                // wrapped as SwitchFunction0 kind 25 over the auth state.
                AppForegroundAnalytics.runSafely("Handle auth state change", new SwitchFunction0(authState, 25));
                return;
            case 14:
                ((Callback) obj).onDone();
                return;
            // Kinds 2, 6, 11-13 and 15-26: the ad and camera SDKs' own lambdas (CameraX
            // VideoCapture, Sigmob, Meishu, the plugin host), left out: no project file creates their kinds.
            case 2:
            case 6:
            case 11:
            case 12:
            case 13:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
                // The message names the kind, for example "DispatchRunnable kind 12".
                throw new IllegalStateException("DispatchRunnable kind " + kind);
            case 27:
                ((Animator) obj).start();
                return;
            // Every kind not listed above: Sigmob's own lambda, left out like the ones above.
            default:
                // Also catches negative kinds and any value above 27.
                throw new IllegalStateException("DispatchRunnable kind " + kind);
        }
    }
}
