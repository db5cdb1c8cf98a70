/*
 * Callback bound to a measurement report activity, with two behaviours chosen by kind. Kind 0
 * inflates the disclaimer layout for the given parent and returns that view. Any other kind takes
 * a Bitmap, launches a coroutine in the activity's lifecycle scope to handle it, and returns Unit.
 */
package unnamed;

import kotlin.Unit;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwnerKt;

import com.brivelix.iot.scale.impl.ui.activity.ScaleMeasureReportActivity;

import kotlin.jvm.functions.Function1;

public final class ScaleMeasureReportAction implements Function1 {
    public final int kind;
    public final ScaleMeasureReportActivity activity;

    public ScaleMeasureReportAction(ScaleMeasureReportActivity scaleMeasureReportActivity, int i) {
        this.kind = i;
        this.activity = scaleMeasureReportActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        ScaleMeasureReportActivity scaleMeasureReportActivity = this.activity;
        switch (i) {
            case 0:
                ViewGroup viewGroup = (ViewGroup) obj;
                int i2 = ScaleMeasureReportActivity.DEFAULT_VALUE;
                // attachToRoot is false, so the caller decides where the view goes; viewGroup only
                // supplies layout params.
                View inflate = scaleMeasureReportActivity.getLayoutInflater().inflate(com.wh.yuyabo.R.layout.iot_scale_layout_measure_report_disclaimer, viewGroup, false);
                return inflate;
            default:
                Bitmap bitmap = (Bitmap) obj;
                int i3 = ScaleMeasureReportActivity.DEFAULT_VALUE;
                // The lifecycle scope cancels this work when the activity is destroyed.
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(scaleMeasureReportActivity), null, null, new CoroutineRunner(scaleMeasureReportActivity, bitmap, null, 17), 3);
                break;
        }
        return Unit.INSTANCE;
    }
}
