/*
 * A runnable that performs one of two TakePictureManager actions: kind 0 runs the static a helper
 * on the manager, and any other kind calls issueNextRequest.
 */
package unnamed;

import androidx.camera.core.imagecapture.TakePictureManager;

public final class TakePictureRunnable implements Runnable {
    public final int kind;
    public final TakePictureManager manager;

    public TakePictureRunnable(TakePictureManager takePictureManager, int i) {
        this.kind = i;
        this.manager = takePictureManager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        TakePictureManager takePictureManager = this.manager;
        switch (i) {
            case 0:
                TakePictureManager.a(takePictureManager);
                return;
            default:
                takePictureManager.issueNextRequest();
                return;
        }
    }
}
