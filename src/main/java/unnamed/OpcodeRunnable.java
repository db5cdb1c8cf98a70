package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.luck.picture.lib.magical.MagicalView;
import com.tencent.bugly.BuglyStrategy;
import com.tencent.bugly.crashreport.crash.anr.TraceFileHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;
import kotlin.coroutines.CoroutineContext;

/**
 * One Runnable for many deferred tasks. target and argument are cast to whatever the chosen opcode
 * expects, so a mismatched pair fails with ClassCastException only when run.
 */
public final class OpcodeRunnable implements Runnable {

    public final int opcode;
    public Object argument;
    public final Object target;

    @Override
    public final void run() {
        int count = 0;

        int opcode = this.opcode;
        // Each opcode selects a different deferred task over target and argument.
        switch (opcode) {
            case 0:
                WrapperHolder wrapperHolder = (WrapperHolder) target;
                Activity activity = (Activity) argument;
                // Root insets are null until the view is attached, and nothing is changed then.
                if (activity.getWindow().getDecorView().getRootWindowInsets() != null) {
                    int stableInsetBottom = activity.getWindow().getDecorView().getRootWindowInsets().getStableInsetBottom();

                    SystemUtils3.classifyNavigationBarHeight(activity, stableInsetBottom);
                    View view = (View) wrapperHolder.delegate;

                    // The layout is updated only when the height actually differs, which avoids a
                    // needless layout pass.
                    if (view.getMeasuredHeight() != stableInsetBottom) {
                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        layoutParams.height = stableInsetBottom;
                        view.setLayoutParams(layoutParams);
                    }
                }
                break;
            case 1:
                TextView textView = (TextView) ((ActivityUserMineSwitchTenantBinding) argument).sizesOrParams;
                // Centers the pivot so the animation scales and rotates around the middle of the
                // text.
                textView.setPivotX(textView.getWidth() / 2.0f);
                textView.setPivotY(textView.getHeight() / 2.0f);

                // From API 26 animators can be switched off system-wide. Below 26 the animator
                // always starts.
                if (Build.VERSION.SDK_INT < 26 || ValueAnimator.areAnimatorsEnabled()) {
                    ((ValueAnimator) target).start();
                }
                break;
            // kind 2 (treasure dialog: re-enable the claim buttons): created nowhere; EarnTreasureBinding has no claimButton; left out
            case 3:
                EarnTreasureDialog earnTreasureDialog2 = (EarnTreasureDialog) argument;
                if (earnTreasureDialog2.isShowing()) {
                    ((Function0) target).invoke();
                }
                break;
            // kind 4 (first-draw listener removal): created nowhere; AppState and OnDrawListenerHolder exist nowhere; left out
            // kind 5: Glide's own lambda (its executor's thread wrapper; only GlideThreadFactory, which nothing creates,
            // creates it), left out
            // kind 6: the OAID library's own lambda (Honor advertising id), left out
            // kind 7: the OAID library's own lambda (Huawei advertising id), left out
            // kind 8 (resume a continuation with a failure): created nowhere; IhContinuation exists nowhere; left out
            // kind 9: kotlinx.coroutines' own lambda, left out
            // kind 10 (deliver a list to its owner): created nowhere; OwnerRef exists nowhere; left out
            // kind 11: PictureSelector's own lambda, left out
            // kind 12: PictureSelector's own lambda (PictureThreadUtils.Task success delivery), left out
            // kind 13: PictureSelector's own lambda (PictureThreadUtils.Task failure delivery), left out
            case 14:
                CancellableContinuation continuation = (CancellableContinuation) target;
                continuation.resumeWith(argument);
                break;
            // kind 15: Material's own lambda, left out
            // kind 16 (toast, the text kept as a tag): created nowhere; the tag holder exists nowhere; left out
            // kind 17: Bugly's own lambda, left out
            // kind 18: Bugly's own lambda, left out
            // kind 19: Bugly's own lambda, left out
            // kind 20 (report a batch of text records): created nowhere; ReportTask, Reporter, ReportEntry exist nowhere; left out
            // Any opcode outside 0 to 20 lands here: Bugly's own lambda, left out.
            default:
                throw new IllegalStateException("OpcodeRunnable opcode " + opcode);
        }
    }

    /**
     * Always opcode 15. flag is ignored.
     */
    public OpcodeRunnable(SwipeDismissBehavior behavior, View view, boolean flag) {
        opcode = 15;
        target = behavior;
        argument = view;
    }

    /**
     * flag is ignored.
     */
    public OpcodeRunnable(Object obj, Object obj2, int i, boolean flag) {
        opcode = i;
        target = obj;
        argument = obj2;
    }

    /**
     * Takes argument before target, the reverse of the four-argument constructor.
     */
    public OpcodeRunnable(int opcode, Object obj, Object obj3) {
        this.opcode = opcode;
        argument = obj;
        target = obj3;
    }

}
