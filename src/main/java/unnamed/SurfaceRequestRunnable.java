/*
 * Runnable that acts on a CameraX SurfaceRequest according to type.
 */
package unnamed;

import androidx.camera.core.SurfaceRequest;

public final class SurfaceRequestRunnable implements Runnable {
    public final int type;
    public final SurfaceRequest request;

    public SurfaceRequestRunnable(SurfaceRequest surfaceRequest, int i) {
        this.type = i;
        this.request = surfaceRequest;
    }

    @Override
    public final void run() {
        int i = this.type;
        SurfaceRequest surfaceRequest = this.request;
        // Type 0 tells CameraX no surface will be supplied and drops the boolean result. Every
        // other type passes the request to SurfaceRequest.d.
        switch (i) {
            case 0:
                surfaceRequest.willNotProvideSurface();
                return;
            default:
                SurfaceRequest.d(surfaceRequest);
                return;
        }
    }
}
