/*
 * Runnable that applies one of three static SurfaceEdge methods to the stored edge, picked by the
 * mode given at construction.
 */
package unnamed;

import androidx.camera.core.processing.SurfaceEdge;

public final class SurfaceEdgeTask implements Runnable {

    public final int mode;
    public final SurfaceEdge edge;

    public SurfaceEdgeTask(SurfaceEdge surfaceEdge, int i) {
        this.mode = i;
        this.edge = surfaceEdge;
    }

    @Override
    public final void run() {
        int i = this.mode;
        SurfaceEdge surfaceEdge = this.edge;
        switch (i) {
            case 0:
                SurfaceEdge.b(surfaceEdge);
                break;
            case 1:
                SurfaceEdge.e(surfaceEdge);
                break;
            // Any mode other than 0 or 1, negatives included, takes this branch.
            default:
                SurfaceEdge.c(surfaceEdge);
                break;
        }
    }
}
