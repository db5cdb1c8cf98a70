/*
 * Runnable that passes a stored boolean to one of four static callbacks, picked by kind, casting
 * the stored target to the type that callback expects.
 */
package unnamed;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.video.internal.audio.AudioStream;
import androidx.camera.video.internal.audio.AudioStreamImpl;

import com.sigmob.sdk.nova.ui.reward.QuickRewardVideoActivity;
import com.ss.ttvideoengine.log.EventSaver;

public final class ReturnCodeRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean value;

    public ReturnCodeRunnable(int i, Object obj, boolean z) {
        this.kind = i;
        this.target = obj;
        this.value = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        boolean z = this.value;
        Object obj = this.target;
        switch (i) {
            case 0:
                AudioStreamImpl.a((AudioStream.AudioStreamCallback) obj, z);
                return;
            case 1:
                Camera2CameraControl.a((Camera2CameraControl) obj, z);
                return;
            case 2:
                EventSaver.a((EventSaver) obj, z);
                return;
            default:
                // Every kind other than 0, 1 or 2 lands here, so the target must then be a
                // QuickRewardVideoActivity or the cast throws ClassCastException.
                QuickRewardVideoActivity.q((QuickRewardVideoActivity) obj, z);
                return;
        }
    }
}
