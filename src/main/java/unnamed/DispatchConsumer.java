/*
 * Routes one accept callback to one of several behaviours, chosen by the integer code fixed at
 * construction, so a single class can act as several different Consumers. The chosen branch casts
 * both the stored target and the incoming argument to the types it expects, so the code and the
 * target must be paired correctly or a ClassCastException follows.
 */
package unnamed;

import android.location.Location;
import android.net.Uri;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.video.QualitySelector;
import androidx.camera.video.Recorder;
import androidx.camera.video.VideoSpec;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.util.Consumer;
import androidx.lifecycle.LifecycleOwnerKt;

import com.brivelix.life.impl.ui.activity.LifeOilPriceActivity;

public final class DispatchConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public DispatchConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                LifeOilPriceActivity activity = (LifeOilPriceActivity) obj2;
                Location location = (Location) obj;
                // The stored request is cleared before the null check, so the field is reset
                // whether or not a location fix arrived.
                activity.locationRequest = null;
                if (location != null) {
                    // Only a non-null fix starts work, and it runs on the activity's lifecycle
                    // scope, so it is cancelled when that lifecycle ends.
                    CoroutineBuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), null, null, new CoroutineRunner(activity, location, null, 8), 3);
                    return;
                }
                return;
            // kind 1: CameraX Recorder's own lambda, left out
            // kind 2: CameraX Recorder.Builder's own lambda, left out
            // Any kind other than 0, 1 or 2 lands here and completes the future with the surface
            // result.
            default:
                ((CallbackToFutureAdapter.Completer) obj2).set((SurfaceRequest.Result) obj);
                return;
        }
    }
}
