/*
 * Runnable that holds off one of three static Camera2CameraControl calls until it is run, then
 * hands the stored control and future completer to that call. The operation code picks the call: 0
 * runs d, 1 runs g, and any other value, such as 2 or -1, runs b. Nothing else is done before or
 * after the chosen call.
 */
package unnamed;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CameraControlRunnable implements Runnable {
    public final int operation;
    public final Camera2CameraControl control;
    public final CallbackToFutureAdapter.Completer completer;

    public CameraControlRunnable(Camera2CameraControl control, CallbackToFutureAdapter.Completer completer, int operation) {
        this.operation = operation;
        this.control = control;
        this.completer = completer;
    }

    @Override
    public final void run() {
        int operation = this.operation;
        CallbackToFutureAdapter.Completer completer = this.completer;
        Camera2CameraControl control = this.control;
        switch (operation) {
            case 0:
                Camera2CameraControl.d(control, completer);
                return;
            case 1:
                Camera2CameraControl.g(control, completer);
                return;
            default:
                Camera2CameraControl.b(control, completer);
                return;
        }
    }
}
