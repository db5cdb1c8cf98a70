/*
 * Click handler for a confirm button in a scale-scan dialog. It marks the shared BooleanHolder
 * true, closes this dialog and any earlier bluetoothDialog, sets the activity's pendingStop, and,
 * when the activity is still alive, shows a full-screen, non-cancelable Lottie loading dialog. It
 * then launches the scan-result coroutine in the activity's lifecycle scope.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwnerKt;

import com.airbnb.lottie.LottieAnimationView;
import com.brivelix.iot.scale.impl.ui.activity.ScaleScanActivity;
import com.ft.sdk.FTAutoTrack;

import java.lang.ref.WeakReference;

public final class ScaleScanDialogClickListener implements View.OnClickListener {
    public final BooleanHolder resultHolder;
    public final Dialog dialog;
    public final ScaleScanActivity activity;
    public final DeviceScanResult callback;

    public ScaleScanDialogClickListener(BooleanHolder resultHolder, Dialog dialog, ScaleScanActivity activity, DeviceScanResult callback) {
        this.resultHolder = resultHolder;
        this.dialog = dialog;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        BooleanHolder resultHolder = this.resultHolder;
        Dialog dialog = this.dialog;
        ScaleScanActivity activity = this.activity;
        DeviceScanResult callback = this.callback;
        WeakReference reference = ScaleScanActivity.currentActivity;
        FTAutoTrack.trackViewOnClick(view);
        resultHolder.value = true;
        dialog.dismiss();
        activity.pendingStop = true;
        // Dismissing and clearing the old bluetoothDialog first keeps at most one such dialog
        // referenced by the activity.
        Dialog oldDialog = activity.bluetoothDialog;
        if (oldDialog != null) {
            oldDialog.dismiss();
        }
        activity.bluetoothDialog = null;
        // The loading dialog is built only for a live activity, but the coroutine below is
        // launched either way.
        if (activity.isActivityAlive()) {
            AnimationHolder holder = AnimationHolder.inflate(activity.getLayoutInflater());
            Dialog newDialog = new Dialog(activity);
            // Feature 1 is Window.FEATURE_NO_TITLE, which has to be requested before
            // setContentView.
            newDialog.requestWindowFeature(1);
            newDialog.setContentView((FrameLayout) holder.root);
            // Neither back press nor an outside touch closes it, so it ends only through an
            // explicit dismiss.
            newDialog.setCancelable(false);
            newDialog.setCanceledOnTouchOutside(false);
            newDialog.setOnDismissListener(new DialogDismissHandler(4, holder, activity, newDialog));
            LottieAnimationView animationView = (LottieAnimationView) holder.animationView;
            animationView.playAnimation();
            // Stored before show() so a later pass through this handler can dismiss it through
            // bluetoothDialog.
            activity.bluetoothDialog = newDialog;
            newDialog.show();
            Window window = newDialog.getWindow();
            if (window != null) {
                // -1 is MATCH_PARENT for both sides and flag 2 is FLAG_DIM_BEHIND, here dimmed to
                // 0.6, with a transparent decor so only the animation layout is visible.
                window.setLayout(-1, -1);
                window.addFlags(2);
                window.setDimAmount(0.6F);
                window.getDecorView().setBackgroundColor(0);
            }
        }
        // The lifecycle scope cancels this task when the activity is destroyed.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(activity), null, null, new CoroutineTask(activity, callback, null, 18), 3);
    }
}
