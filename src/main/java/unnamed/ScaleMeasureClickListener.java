/*
 * One listener class serves several ScaleMeasureActivity buttons, with the id given at
 * construction choosing the action. Every branch first reports the click to FTAutoTrack. The
 * branches then build a weighing route request carrying the Bluetooth device, launch a coroutine
 * in the activity's lifecycle scope, navigate to the history or device-management route, or open
 * the user profile. Ids 2 and 3 behave the same, as do ids 5, 6 and 7.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.brivelix.iot.scale.impl.ui.activity.ScaleMeasureActivity;
import com.ft.sdk.FTAutoTrack;
import com.ft.sdk.garble.utils.TrackLog;

import java.lang.ref.WeakReference;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class ScaleMeasureClickListener implements View.OnClickListener {
    public final int $r8$classId;
    public final ScaleMeasureActivity f$0;

    public ScaleMeasureClickListener(ScaleMeasureActivity scaleMeasureActivity, int i) {
        this.$r8$classId = i;
        this.f$0 = scaleMeasureActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.$r8$classId) {
            case 0:
                WeakReference weakReference = ScaleMeasureActivity.currentActivity;
                FTAutoTrack.trackViewOnClick(view);
                ScaleMeasureActivity scaleMeasureActivity = this.f$0;
                // If Aster.container is null, no route is built; this branch only passes the
                // initialization message to failState.
                if (Aster.container != null) {
                    // The fixed path is checked against RoutePattern.pathPattern on every click. A
                    // match yields null, and a mismatch yields an error text built from three
                    // pieces.
                    String routeError = RoutePattern.pathPattern.matches("/iot_scale/weighing") ? null : StringHelper.concatThree("Invalid route path '", "/iot_scale/weighing", "'. Expected at least two slash-separated segments; each segment must start with [a-z] and contain only [a-z0-9_], the path must start with '/' and must not end with '/'. Expected the format '/<segment>/<page>'. Example: '/feature/page'.");
                    boolean routeValid = routeError == null;
                    // An invalid path is only logged; the request is still built and started
                    if (routeError != null) {
                        TrackLog.e("Aster", routeError);
                    }
                    // The request is built with the path and the validity flag, whether or not the
                    // path matched.
                    RouteRequest routeRequest = new RouteRequest("/iot_scale/weighing", routeValid);
                    BluetoothDevice bluetoothDevice = scaleMeasureActivity.bluetoothDevice;
                    // With no device, the extras stay unchanged and the weighing page gets no
                    // extra_bluetooth_device entry.
                    if (bluetoothDevice != null) {
                        ((Bundle) routeRequest.extras).putParcelable("extra_bluetooth_device", bluetoothDevice);
                    }
                    routeRequest.navigate(scaleMeasureActivity);
                } else {
                    AdAdapterSupplier.failState("Aster.initialize() must be called before using capabilities or routes.");
                }
                break;
            case 1:
                WeakReference weakReference2 = ScaleMeasureActivity.currentActivity;
                FTAutoTrack.trackViewOnClick(view);
                ScaleMeasureActivity scaleMeasureActivity2 = this.f$0;
                // The record is read at click time, so the coroutine uses the object referenced at
                // that moment.
                ScaleMeasurementRecord scaleMeasurementRecord = scaleMeasureActivity2.measureState;
                // The lambda ignores its scope argument and runs invokeSuspend on a new
                // ScaleReportCoroutine with the continuation supplied by the launch.
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(scaleMeasureActivity2), null, null, (Function2<Object, Continuation, Object>) (scope, continuation) -> new ScaleReportCoroutine(scaleMeasurementRecord, scaleMeasureActivity2).invokeSuspend(continuation), 3);
                break;
            case 2:
                WeakReference weakReference3 = ScaleMeasureActivity.currentActivity;
                FTAutoTrack.trackViewOnClick(view);
                this.f$0.navigateToRoute("/iot_scale/history");
                break;
            case 3:
                WeakReference weakReference4 = ScaleMeasureActivity.currentActivity;
                FTAutoTrack.trackViewOnClick(view);
                this.f$0.navigateToRoute("/iot_scale/history");
                break;
            case 4:
                WeakReference weakReference5 = ScaleMeasureActivity.currentActivity;
                FTAutoTrack.trackViewOnClick(view);
                ScaleMeasureActivity scaleMeasureActivity3 = this.f$0;
                // The countdown runs in the activity's lifecycle scope, so it is cancelled when
                // that lifecycle is destroyed.
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(scaleMeasureActivity3), null, null, new ActivityCountdownLambda(scaleMeasureActivity3, null, 0), 3);
                break;
            case 5:
                WeakReference weakReference6 = ScaleMeasureActivity.currentActivity;
                FTAutoTrack.trackViewOnClick(view);
                this.f$0.openUserProfile();
                break;
            case 6:
                WeakReference weakReference7 = ScaleMeasureActivity.currentActivity;
                FTAutoTrack.trackViewOnClick(view);
                this.f$0.openUserProfile();
                break;
            case 7:
                WeakReference weakReference8 = ScaleMeasureActivity.currentActivity;
                FTAutoTrack.trackViewOnClick(view);
                this.f$0.openUserProfile();
                break;
            // Catches every id outside 0 to 7, not just one specific id.
            default:
                WeakReference weakReference9 = ScaleMeasureActivity.currentActivity;
                FTAutoTrack.trackViewOnClick(view);
                this.f$0.navigateToRoute("/iot_scale/device_manage");
                break;
        }
    }
}
