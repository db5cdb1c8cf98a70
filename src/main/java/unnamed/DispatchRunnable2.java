/*
 * Runs one of many small jobs, chosen by an integer action code fixed at construction, on an
 * untyped target that each code casts to the type it needs. A target of the wrong type therefore
 * fails with ClassCastException only when run. Most codes forward to a single call on the target.
 * Codes 10, 18 and 20 carry real logic: retrying a timed-out scale connection, building and
 * showing a bottom notice dialog, and tearing down a weighing screen after a timeout. Codes with
 * no job, and any code not listed, throw IllegalStateException instead of doing nothing.
 */
package unnamed;

import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.brivelix.iot.scale.impl.ui.activity.ScaleConnectPrepActivity;
import com.brivelix.iot.scale.impl.ui.activity.ScaleMeasureReportActivity;
import com.brivelix.iot.scale.impl.ui.activity.ScaleWeighingActivity;
import com.ss.ttvideoengine.TTVideoEngineMonitor;
import com.ss.ttvideoengine.TTVideoEnginePool;
import com.ss.ttvideoengine.preRender.PreRenderController;
import com.ss.ttvideoengine.preRender.TimerDefault;
import com.wh.yuyabo.R;

import java.io.ByteArrayInputStream;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.Future;

public final class DispatchRunnable2 implements Runnable {
    /**
     * Action code set by whoever creates this runnable; it picks the switch branch in run().
     */
    public final int action;
    /**
     * Receiver of the job; its real type depends on action.
     */
    public final Object target;

    public DispatchRunnable2(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int action = this.action;
        Object target = this.target;
        switch (action) {
            case 0:
                ((HomeFragment) target).updateRefreshEnabled();
                return;
            case 1:
                // kind 1: the obbezo SDK's image loader's own lambda, left out
                throw new IllegalStateException("DispatchRunnable2 kind " + action);
            case 2:
                // kind 2: WorkManager's own lambda, left out
                throw new IllegalStateException("DispatchRunnable2 kind " + action);
            case 3:
                // kind 3: Paging's own lambda, left out
                throw new IllegalStateException("DispatchRunnable2 kind " + action);
            case 4:
                ((SwitchFunction0) target).invoke();
                return;
            case 5:
                LivePopupController.show((LivePopupController) target);
                return;
            case 6:
                // kind 6: the Sigmob SDK's own lambda, left out
                throw new IllegalStateException("DispatchRunnable2 kind " + action);
            case 7:
                PathBitmapUtils.closeQuietly((ByteArrayInputStream) target);
                return;
            case 8:
                ((DeferredAction) target).invoke();
                return;
            case 9:
                // kind 9: Material's own lambda, left out
                throw new IllegalStateException("DispatchRunnable2 kind " + action);
            case 10:
                BluetoothScaleManager bluetoothScaleManager = (BluetoothScaleManager) target;
                // Without a remembered device there is nothing to reconnect to, so the timeout is
                // ignored.
                BluetoothDevice bluetoothDevice = bluetoothScaleManager.device;
                if (bluetoothDevice != null) {
                    int retryCount = bluetoothScaleManager.retryCount;
                    // retryCount counts retries already made and is capped at two. From 0, the
                    // first timeout sets it to 1 and shows "(1/2)", and the next sets it to 2 and
                    // shows "(2/2)". A third timeout finds 2, reports ERROR and releases the
                    // manager.
                    if (retryCount < 2) {
                        int attempt = retryCount + 1;
                        // The count is stored before connect(), so a later timeout for this new
                        // attempt sees the raised value.
                        bluetoothScaleManager.retryCount = attempt;
                        bluetoothScaleManager.notifyStatus(ScaleStatus.CONNECTING, "连接超时，正在重试(" + attempt + "/2)");
                        // Reconnects to the same device, passing 800L as connect's second
                        // argument.
                        bluetoothScaleManager.connect(bluetoothDevice, 800L);
                        return;
                    }
                    // Once both retries are used up, the status turns to ERROR and the manager is
                    // released instead of trying again.
                    bluetoothScaleManager.notifyStatus(ScaleStatus.ERROR, "连接超时，请靠近设备后重试");
                    bluetoothScaleManager.release();
                    return;
                }
                return;
            case 11:
                PreRenderController.b((PreRenderController) target);
                return;
            case 12:
                // kind 12: CameraX's own lambda, left out
                throw new IllegalStateException("DispatchRunnable2 kind " + action);
            case 13:
                // kind 13: CameraX's own lambda, left out
                throw new IllegalStateException("DispatchRunnable2 kind " + action);
            case 14:
                // kind 14: Lifecycle's own lambda, left out
                throw new IllegalStateException("DispatchRunnable2 kind " + action);
            case 15:
                // kind 15: the Sigmob SDK's own lambda, left out
                throw new IllegalStateException("DispatchRunnable2 kind " + action);
            case 16:
                // kind 16: CameraX's own lambda, left out
                throw new IllegalStateException("DispatchRunnable2 kind " + action);
            case 17:
                // kind 17: Room's own lambda, left out
                throw new IllegalStateException("DispatchRunnable2 kind " + action);
            case 18:
                ScaleConnectPrepActivity scaleConnectPrepActivity = (ScaleConnectPrepActivity) target;
                int prepInitMarker = ScaleConnectPrepActivity.STABILITY;
                // The notice dialog is built only while the page is alive and no earlier one is
                // still showing, so repeated posts do not stack dialogs.
                if (scaleConnectPrepActivity.isActivityAlive()) {
                    Dialog dialog = scaleConnectPrepActivity.noticeDialog;
                    if (dialog == null || !dialog.isShowing()) {
                        // Inflates the notice layout without a parent. The checks below require
                        // its confirm button, sheet container and title views to exist.
                        View inflate = scaleConnectPrepActivity.getLayoutInflater().inflate(R.layout.iot_scale_dialog_bind_notice, null, false);
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.btn_confirm);
                        // missingId is updated before each lookup, so when a lookup fails it
                        // already holds the absent view's id for the error message below.
                        int missingId = R.id.btn_confirm;
                        if (textView != null) {
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.sheet_container);
                            missingId = R.id.sheet_container;
                            if (linearLayout != null) {
                                missingId = R.id.tv_title;
                                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tv_title)) != null) {
                                    // The layout root is cast to FrameLayout, and the step title
                                    // views are looked up from it.
                                    FrameLayout frameLayout = (FrameLayout) inflate;
                                    TypedArray obtainStyledAttributes = scaleConnectPrepActivity.obtainStyledAttributes(new int[]{R.attr.iotScaleSelectionTextColor});
                                    // The accent colour comes from the theme attribute and falls
                                    // back to the literal colour when the theme does not define
                                    // it. The TypedArray is recycled right after this single read.
                                    int color = obtainStyledAttributes.getColor(0, Color.parseColor("#FA5230"));
                                    obtainStyledAttributes.recycle();
                                    // Each of the three step titles gets the dark base colour for
                                    // its whole text. Then only its first four characters are
                                    // recoloured with the accent.
                                    Iterator it = kotlin.collections.CollectionsKt.listOf(new Integer[]{R.id.tv_bind_step_battery_title, R.id.tv_bind_step_bluetooth_title, R.id.tv_bind_step_measure_title}).iterator();
                                    while (it.hasNext()) {
                                        TextView textView2 = (TextView) frameLayout.findViewById(((Number) it.next()).intValue());
                                        textView2.setTextColor(Color.parseColor("#171717"));
                                        SpannableString spannableString = new SpannableString(textView2.getText());
                                        // The span covers characters 0 to 4 with flags 33
                                        // (SPAN_EXCLUSIVE_EXCLUSIVE). A title shorter than four
                                        // characters makes setSpan throw
                                        // IndexOutOfBoundsException.
                                        spannableString.setSpan(new ForegroundColorSpan(color), 0, 4, 33);
                                        textView2.setText(spannableString);
                                    }
                                    final Dialog dialog2 = new Dialog(scaleConnectPrepActivity);
                                    // Feature 1 removes the title bar. It must be requested before
                                    // setContentView, or the platform throws.
                                    dialog2.requestWindowFeature(1);
                                    dialog2.setContentView(frameLayout);
                                    // Neither back nor an outside touch closes the dialog, so
                                    // closing is left to the confirm view's listener set below.
                                    dialog2.setCancelable(false);
                                    dialog2.setCanceledOnTouchOutside(false);
                                    // The dismiss listener is given the activity, the dialog and
                                    // the action code 5.
                                    dialog2.setOnDismissListener(new DismissDispatcher(scaleConnectPrepActivity, dialog2, 5));
                                    textView.setOnClickListener(new DismissClickListener(dialog2, 0));
                                    // Stored before show(), so the isShowing check above sees this
                                    // dialog when the runnable is posted again.
                                    scaleConnectPrepActivity.noticeDialog = dialog2;
                                    dialog2.show();
                                    // The window settings come after show(): full width and height
                                    // (-1), bottom gravity (80), dimming behind at 0.6, a
                                    // transparent decor background and a white navigation bar
                                    // (-1). getWindow() may return null, hence the check.
                                    Window window = dialog2.getWindow();
                                    if (window != null) {
                                        window.setLayout(-1, -1);
                                        window.setGravity(80);
                                        window.addFlags(2);
                                        window.setDimAmount(0.6f);
                                        window.getDecorView().setBackgroundColor(0);
                                        window.setNavigationBarColor(-1);
                                    }
                                    // Plays the bind-prepare audio once the dialog is up.
                                    AudioPlayerHolder.play(scaleConnectPrepActivity, BindState2.BIND_PREPARE, true);
                                    return;
                                }
                            }
                        }
                        // Reached when any of the three required views is absent. The message
                        // names that view's resource entry.
                        ErrorHelper.failWith("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
                    }
                    return;
                }
                return;
            case 19:
                ScaleReportCapture scaleReportCapture = (ScaleReportCapture) target;
                int reportInitMarker = ScaleMeasureReportActivity.DEFAULT_VALUE;
                scaleReportCapture.invoke();
                return;
            case 20:
                ScaleWeighingActivity scaleWeighingActivity = (ScaleWeighingActivity) target;
                WeakReference instanceRef = ScaleWeighingActivity.instanceRef;
                // A timeout that arrives after the screen is finishing, destroyed or already
                // marked finished is dropped.
                if (scaleWeighingActivity.isFinishing() || scaleWeighingActivity.isDestroyed() || scaleWeighingActivity.finished) {
                    return;
                }
                // While the report is being generated, the timeout is ignored. Any other state
                // leads to a full teardown and closes the screen.
                if (scaleWeighingActivity.state != ScaleReportState.REPORT_GENERATING) {
                    // The two shared static dialogs are dismissed if present, and their static
                    // fields are set to null.
                    Dialog dialog3 = MediaUtils.loadingDialog;
                    if (dialog3 != null) {
                        dialog3.dismiss();
                    }
                    MediaUtils.loadingDialog = null;
                    Dialog dialog4 = LoginTokenMapper.dialog;
                    if (dialog4 != null) {
                        dialog4.dismiss();
                    }
                    LoginTokenMapper.dialog = null;
                    MediaPlayer mediaPlayer = MediaUtils.player;
                    if (mediaPlayer != null) {
                        // isPlaying() and stop() throw IllegalStateException in some player
                        // states. The catch swallows that so release() is still reached.
                        try {
                            if (mediaPlayer.isPlaying()) {
                                mediaPlayer.stop();
                            }
                        } catch (Throwable ignored) {
                        }
                        // The shared field is cleared only if it still points to this player, so a
                        // player stored there in the meantime is left alone.
                        if (MediaUtils.player == mediaPlayer) {
                            MediaUtils.player = null;
                        }
                        // Listeners are detached before release(), so the released player holds no
                        // callbacks.
                        mediaPlayer.setOnCompletionListener(null);
                        mediaPlayer.setOnErrorListener(null);
                        mediaPlayer.release();
                    }
                    // Removes the pending timeout callback, stops scanning and cancels the
                    // in-flight task with interruption before the flags are reset.
                    scaleWeighingActivity.timeoutHandler.removeCallbacks(scaleWeighingActivity.weighingTimeout);
                    scaleWeighingActivity.stopScan();
                    Future pendingTask = scaleWeighingActivity.pendingTask;
                    if (pendingTask != null) {
                        pendingTask.cancel(true);
                    }
                    scaleWeighingActivity.pendingTask = null;
                    // Resets the weighing flags, sample count and last readings to their starting
                    // values, so nothing from this attempt carries over.
                    scaleWeighingActivity.weighingStarted = false;
                    scaleWeighingActivity.weightLocked = false;
                    scaleWeighingActivity.resultReceived = false;
                    scaleWeighingActivity.lastWeight = null;
                    scaleWeighingActivity.sampleCount = 0;
                    scaleWeighingActivity.lastResult = null;
                    Handler mainHandler = ToastHelper.mainHandler;
                    // Shows the timeout message at INFO level, then finishes the screen.
                    ToastHelper.show(scaleWeighingActivity, R.string.scale_weighing_timeout, StatusLevel.INFO);
                    scaleWeighingActivity.finish();
                    return;
                }
                return;
            case 21:
                // kind 21: Material SideSheetBehavior's own settle runnable, left out
                throw new IllegalStateException("DispatchRunnable2 kind " + action);
            case 22:
                // kind 22: CameraX's own lambda, left out
                throw new IllegalStateException("DispatchRunnable2 kind " + action);
            case 23:
                // kind 23: CameraX's own lambda, left out
                throw new IllegalStateException("DispatchRunnable2 kind " + action);
            case 24:
                TTVideoEngineMonitor.a((TTVideoEngineMonitor) target);
                return;
            case 25:
                ((TTVideoEnginePool) target).doReleaseCoreEnginesAndCodecAsync();
                return;
            case 26:
                // kind 26: Material's own lambda, left out
                throw new IllegalStateException("DispatchRunnable2 kind " + action);
            case 27:
                TimerDefault.a((TimerDefault) target);
                return;
            case 28:
                // kind 28 (TobidNativeHelper.b on an ad frame): created nowhere; no such member; left out
                throw new IllegalStateException("DispatchRunnable2 kind " + action);
            default:
                // default: the obbezo SDK's ad tracker's own lambda (AdTracker.deleteDB), left out
                throw new IllegalStateException("DispatchRunnable2 kind " + action);
        }
    }
}
