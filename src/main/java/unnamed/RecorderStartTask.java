/*
 * Defers one of two static Recorder calls until the Runnable is run, for example on an executor.
 * The recorder, surface request and timebase are fixed at construction and passed on unchanged.
 * Kind 0 calls Recorder.f, and any other kind calls Recorder.d.
 */
package unnamed;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.Timebase;
import androidx.camera.video.Recorder;

public final class RecorderStartTask implements Runnable {
    public final int kind;
    public final Recorder recorder;
    public final SurfaceRequest surfaceRequest;
    public final Timebase timebase;

    public RecorderStartTask(Recorder recorder, SurfaceRequest surfaceRequest, Timebase timebase, int i) {
        this.kind = i;
        this.recorder = recorder;
        this.surfaceRequest = surfaceRequest;
        this.timebase = timebase;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Timebase timebase = this.timebase;
        SurfaceRequest surfaceRequest = this.surfaceRequest;
        Recorder recorder = this.recorder;
        // Only 0 is tested, so every non-zero kind, including negatives, takes the Recorder.d
        // path.
        switch (i) {
            case 0:
                Recorder.f(recorder, surfaceRequest, timebase);
                return;
            default:
                Recorder.d(recorder, surfaceRequest, timebase);
                return;
        }
    }
}
