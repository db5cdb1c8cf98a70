package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.video.VideoCapture;
import androidx.core.view.ViewCompat;

import com.brivelix.content.detail.impl.ui.video.VideoFullscreenPlayActivity;
import com.brivelix.content.detail.impl.ui.video.VideoPlayActivity;
import com.brivelix.iot.scale.impl.ui.view.XiaoyueAssistantOverlayView;
import com.brivelix.user.impl.ui.activity.UserMineLogoffTipActivity;
import com.sigmob.sdk.nativead.z;
import com.sigmob.windad.Splash.WindSplashAD;
import com.ss.ttvideoengine.log.VideoEventLoggerV2;
import com.velrilio.sdk.common.function.Callback;

import java.util.List;

/**
 * One Runnable for many posted actions. kind picks the action, and target must be of the type that
 * case casts to, or run throws ClassCastException.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    // the flag is not used; this form always dispatches to the overlay view
    public DispatchRunnable(XiaoyueAssistantOverlayView overlayView, boolean flag) {
        this.kind = 8;
        this.target = overlayView;
    }

    /**
     * i should match a case below. Any other value, including a negative one, falls to the default
     * branch.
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
                int logoffStable = UserMineLogoffTipActivity.stable;
                // If no InputMethodManager is returned, this does nothing. A null binding instead
                // throws.
                Object systemService = userMineLogoffTipActivity.getSystemService("input_method");
                InputMethodManager inputMethodManager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
                if (inputMethodManager != null) {
                    ActivityBinding activityBinding = userMineLogoffTipActivity.binding;
                    if (activityBinding != null) {
                        inputMethodManager.showSoftInput((EditText) ((ActivityBinding) activityBinding.nested).inputView, 0);
                        return;
                    } else {
                        RuntimeChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                }
                return;
            case 1:
                AppCompatActivity appCompatActivity = (AppCompatActivity) obj;
                // The content view's current padding is read before the listener is installed and
                // handed to it. requestApplyInsets then asks for an insets pass so the listener
                // gets called.
                View findViewById = appCompatActivity.findViewById(android.R.id.content);
                if (findViewById != null) {
                    int paddingLeft = findViewById.getPaddingLeft();
                    int paddingTop = findViewById.getPaddingTop();
                    int paddingRight = findViewById.getPaddingRight();
                    int paddingBottom = findViewById.getPaddingBottom();
                    ViewCompat.setOnApplyWindowInsetsListener(findViewById, new PaddingInsetsListener(paddingLeft, paddingTop, paddingRight, paddingBottom, 1));
                    ViewCompat.requestApplyInsets(findViewById);
                    return;
                }
                return;
            case 2:
                VideoCapture.d((VideoCapture) obj);
                return;
            case 3:
                VideoEventLoggerV2.a((VideoEventLoggerV2) obj);
                return;
            case 4:
                VideoFullscreenPlayActivity videoFullscreenPlayActivity = (VideoFullscreenPlayActivity) obj;
                // Both playerController and binding must already be set. If either is missing,
                // this throws instead of skipping.
                VolcVideoPlayer volcVideoPlayer = videoFullscreenPlayActivity.playerController;
                if (volcVideoPlayer != null) {
                    VideoFullscreenPlayBinding videoFullscreenPlayBinding = videoFullscreenPlayActivity.binding;
                    if (videoFullscreenPlayBinding != null) {
                        volcVideoPlayer.setSurfaceView(videoFullscreenPlayBinding.surfaceView);
                        return;
                    } else {
                        RuntimeChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                }
                RuntimeChecks.throwUninitializedProperty("playerController");
                throw null;
            case 5:
                VideoPlayActivity videoPlayActivity = (VideoPlayActivity) obj;
                // Re-applies the state the activity already holds rather than a new one.
                videoPlayActivity.handleStateUpdate(videoPlayActivity.currentState);
                return;
            case 6:
                WindSplashAD.j((WindSplashAD) obj);
                return;
            case 7:
                ((DispatchFunction3) obj).invoke();
                return;
            case 8:
                XiaoyueAssistantOverlayView xiaoyueAssistantOverlayView = (XiaoyueAssistantOverlayView) obj;
                int overlayStable = XiaoyueAssistantOverlayView.stable;
                if (xiaoyueAssistantOverlayView.getVisibility() != 0) {
                    throw null;
                }
                throw null;
            case 9:
                HandlerState handlerState = (HandlerState) obj;
                // Cleared first, so the state reads as not running even when nothing else happens.
                handlerState.running = false;
                // Only when retryCount is zero is delay reset and secondary run. Otherwise this
                // only clears running.
                if (handlerState.retryCount == 0) {
                    handlerState.delay = 0;
                    handlerState.secondary.invoke();
                    return;
                }
                return;
            case 10:
                AuthState authState = (AuthState) obj;
                AppForegroundAnalytics appForegroundAnalytics = AppForegroundAnalytics.INSTANCE;
                // The label names this action for runSafely.
                AppForegroundAnalytics.runSafely("Handle auth state change", new SwitchFunction0(authState, 25));
                return;
            case 11:
                com.sigmob.sdk.nova.logs.a_2.b((List) obj);
                return;
            case 12:
                com.sigmob.sdk.nova.help.a_2.a((com.sigmob.sdk.nova.help.a_2) obj);
                return;
            case 13:
                com.sigmob.sdk.videoplayer.a_2.a_3.a((com.sigmob.sdk.videoplayer.a_2.a_3) obj);
                return;
            case 14:
                ((Callback) obj).onDone();
                return;
            case 15:
                com.sigmob.sdk.mraid2.d.g((com.sigmob.sdk.mraid2.d) obj);
                return;
            case 16:
                com.sigmob.sdk.mraid2.e.i((com.sigmob.sdk.mraid2.e) obj);
                return;
            case 17:
                ((com.velrilio.sdk.host.internal.e) obj).d();
                return;
            case 18:
                com.sigmob.sdk.nativead.f.c((com.sigmob.sdk.nativead.f) obj);
                return;
            case 19:
                ((com.sigmob.sdk.splash.f) obj).n();
                return;
            case 20:
                com.sigmob.sdk.videoplayer.f.a_2.a((com.sigmob.sdk.videoplayer.f.a_2) obj);
                return;
            case 21:
                com.sigmob.sdk.mraid.h.i((com.sigmob.sdk.mraid.h) obj);
                return;
            case 22:
                com.sigmob.sdk.base.i.a((com.sigmob.sdk.base.i) obj);
                return;
            case 23:
                com.meishu.sdk.meishu_ad.splash.l.a((com.meishu.sdk.meishu_ad.splash.l) obj);
                return;
            case 24:
                com.sigmob.sdk.base.views.n.d((com.sigmob.sdk.base.views.n) obj);
                return;
            case 25:
                com.sigmob.sdk.base.p.e((com.sigmob.sdk.base.p) obj);
                return;
            case 26:
                com.sigmob.sdk.mraid2.s.r((com.sigmob.sdk.mraid2.s) obj);
                return;
            case 27:
                ((Animator) obj).start();
                return;
            // Every kind not listed above lands here, so target must be a z.
            default:
                z.p((z) obj);
                return;
        }
    }
}
