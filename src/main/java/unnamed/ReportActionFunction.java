/*
 * Two actions for the scale measurement report screen, selected by classId. The default variant
 * builds and shows a delete confirmation dialog whose confirm button holds a second instance with
 * classId 0. When that instance runs, it marks the activity busy, shows a loading dialog and
 * launches DeleteReportTask in the activity's lifecycle scope. Both variants act on the same
 * captured activity and report id. A static dialog slot in CoroutineScopeFactory stops a new
 * dialog from opening while the stored one is showing.
 */
package unnamed;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;

import com.brivelix.iot.scale.impl.ui.activity.ScaleMeasureReportActivity;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ReportActionFunction implements Function0 {
    public final int classId;
    public final ScaleMeasureReportActivity $activity;
    /**
     * Id of the report to delete; it is passed unchanged into the confirm action and into
     * DeleteReportTask.
     */
    public final long $reportId;

    public ReportActionFunction(ScaleMeasureReportActivity scaleMeasureReportActivity, long j, int i) {
        this.classId = i;
        this.$activity = scaleMeasureReportActivity;
        this.$reportId = j;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        ScaleMeasureReportActivity activity = this.$activity;
        long reportId = this.$reportId;
        switch (this.classId) {
            case 0:
                // busy is set before the launch, so repeated confirms start only one delete while
                // it stays true.
                if (!activity.getBusy()) {
                    activity.setBusy(true);
                    activity.showLoadingDialog();
                    CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(activity), null, null, new DeleteReportTask(activity, reportId, null), 3);
                }
                return unit;
            default:
                int i = ScaleMeasureReportActivity.DEFAULT_VALUE;
                // Built before the checks below. It captures the same activity and report id and
                // is handed to the confirm button's ActionClickListener.
                ReportActionFunction confirmAction = new ReportActionFunction(activity, reportId, 0);
                // No dialog is shown for an activity that is finishing or destroyed, because
                // showing a Dialog on it can fail with a bad window token.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return unit;
                }
                // Static slot shared across screens: if the last stored dialog is still showing,
                // this request is dropped rather than stacking a second dialog.
                Dialog dialog = CoroutineScopeFactory.activeDialog;
                if (dialog != null && dialog.isShowing()) {
                    return unit;
                }
                View view = LayoutInflater.from(activity).inflate(com.wh.yuyabo.R.layout.iot_scale_dialog_report_delete_confirm, null, false);
                // Tracks which required child view is being looked up, for the error message
                int missingId = com.wh.yuyabo.R.id.btn_cancel;
                TextView cancelButton = (TextView) ViewBindings.findChildViewById(view, com.wh.yuyabo.R.id.btn_cancel);
                // Each lookup runs only after the previous one succeeds, so the first missing
                // child is the one reported, checked in the order cancel, confirm, message, title.
                if (cancelButton != null) {
                    missingId = com.wh.yuyabo.R.id.btn_confirm;
                    TextView confirmButton = (TextView) ViewBindings.findChildViewById(view, com.wh.yuyabo.R.id.btn_confirm);
                    if (confirmButton != null) {
                        missingId = com.wh.yuyabo.R.id.tv_message;
                        if ((TextView) ViewBindings.findChildViewById(view, com.wh.yuyabo.R.id.tv_message) != null) {
                            missingId = com.wh.yuyabo.R.id.tv_title;
                            if ((TextView) ViewBindings.findChildViewById(view, com.wh.yuyabo.R.id.tv_title) != null) {
                                // The inflated root is itself the LinearLayout used as the
                                // dialog's content.
                                LinearLayout root = (LinearLayout) view;
                                Dialog dialog2 = new Dialog(activity);
                                dialog2.setContentView(root);
                                dialog2.setCancelable(true);
                                dialog2.setCanceledOnTouchOutside(true);
                                dialog2.setOnDismissListener(new DialogDismissListener(dialog2, 1));
                                cancelButton.setOnClickListener(new DismissClickListener(dialog2, 2));
                                confirmButton.setOnClickListener(new ActionClickListener(20, dialog2, confirmAction));
                                // Stored before show(), so the guard above sees this dialog from
                                // here on.
                                CoroutineScopeFactory.activeDialog = dialog2;
                                dialog2.show();
                                // The window is adjusted after show(). -2 by -2 is WRAP_CONTENT in
                                // both directions, gravity 17 is Gravity.CENTER, and flag 2 is
                                // FLAG_DIM_BEHIND with a dim of 0.6. A background color of 0 makes
                                // the decor transparent, so only the layout's own background
                                // shows.
                                Window window = dialog2.getWindow();
                                if (window != null) {
                                    window.setLayout(-2, -2);
                                    window.setGravity(17);
                                    window.addFlags(2);
                                    window.setDimAmount(0.6f);
                                    window.getDecorView().setBackgroundColor(0);
                                }
                                return unit;
                            }
                        }
                    }
                }
                // Reached only when a required child is absent; the message names the resource of
                // missingId.
                ErrorHelper.raise("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                return null;
        }
    }
}
