/*
 * A Runnable with two jobs on one ImageRequest, chosen by mode. Mode 0 invalidates the drawable
 * through its callback. Any other mode copies the animator's progress into the composition while
 * holding progressLock, then may post a mode-0 task to the main thread.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Semaphore;

public final class DrawableUpdateTask implements Runnable {
    public final int mode;
    public final ImageRequest drawable;

    public DrawableUpdateTask(ImageRequest imageRequest, int i) {
        this.mode = i;
        this.drawable = imageRequest;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        ImageRequest drawable = this.drawable;
        switch (mode) {
            case 0: {
                // Invalidate the drawable through its callback
                Drawable.Callback callback = drawable.getCallback();
                // A drawable with no callback set is simply not invalidated.
                if (callback != null) {
                    callback.invalidateDrawable(drawable);
                }
                return;
            }
            default: {
                // Push the current progress into the composition, then schedule invalidation if needed
                Semaphore semaphore = drawable.progressLock;
                LottieComposition composition = drawable.composition;
                // With no composition, nothing happens and the lock is never taken.
                if (composition != null) {
                    try {
                        semaphore.acquire();
                        composition.setProgress(drawable.animator.getProgress());
                        if (ImageRequest.postInvalidateOnMainThread && drawable.pendingInvalidate) {
                            // The main handler and the mode-0 task are created once and reused by
                            // later runs.
                            if (drawable.mainHandler == null) {
                                drawable.mainHandler = new Handler(Looper.getMainLooper());
                                drawable.invalidateRunnable = new DrawableUpdateTask(drawable, 0);
                            }
                            drawable.mainHandler.post(drawable.invalidateRunnable);
                        }
                    } catch (InterruptedException e) {
                    } finally {
                        // Released in finally, so the lock is given back even if setProgress
                        // throws.
                        semaphore.release();
                    }
                }
                return;
            }
        }
    }
}
