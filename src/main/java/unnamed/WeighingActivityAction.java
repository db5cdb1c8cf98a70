/*
 * Callback for a scale weighing activity, with behaviour chosen by kind. Kind 0 shows a status
 * string, but only while the activity's state is WAIT_ON_SCALE. Any other kind formats an integer
 * into the listen-failed message and shows it as an info toast. It returns Unit in every case.
 */
package unnamed;

import kotlin.Unit;

import android.os.Handler;

import com.brivelix.iot.scale.impl.ui.activity.ScaleWeighingActivity;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;

public final class WeighingActivityAction implements Function1 {
    public final ScaleWeighingActivity activity;
    public final int kind;

    public WeighingActivityAction(ScaleWeighingActivity scaleWeighingActivity, int i) {
        this.kind = i;
        this.activity = scaleWeighingActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        ScaleWeighingActivity scaleWeighingActivity = this.activity;
        switch (kind) {
            case 0:
                String str = (String) obj;
                WeakReference weakReference = ScaleWeighingActivity.instanceRef;
                // In any other state the string is dropped, so text shown for that state is not
                // overwritten.
                if (scaleWeighingActivity.state == ScaleReportState.WAIT_ON_SCALE) {
                    ((ScaleWeighingBinding) scaleWeighingActivity.getBinding()).statusText.setText(str);
                }
                break;
            default:
                // The Integer is the single format argument of the listen-failed string resource.
                Object[] args = new Object[]{(Integer) obj};
                WeakReference weakReference2 = ScaleWeighingActivity.instanceRef;
                String string = scaleWeighingActivity.getString(com.wh.yuyabo.R.string.scale_weighing_listen_failed, args);
                Handler handler = ToastHelper.mainHandler;
                ToastHelper.show(scaleWeighingActivity, string, StatusLevel.INFO);
                break;
        }
        return Unit.INSTANCE;
    }
}
