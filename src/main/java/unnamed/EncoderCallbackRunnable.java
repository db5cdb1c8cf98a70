/*
 * Runnable that forwards one encoder event to an EncoderCallback when run: kind 0 reports stop,
 * kind 1 reports start, and any other kind reports pause.
 */
package unnamed;

import androidx.camera.video.internal.encoder.EncoderCallback;

public final class EncoderCallbackRunnable implements Runnable {
   public final int kind;
   public final EncoderCallback callback;

   public EncoderCallbackRunnable(EncoderCallback callback, int kind) {
      this.kind = kind;
      this.callback = callback;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            this.callback.onEncodeStop();
            return;
         case 1:
            this.callback.onEncodeStart();
            return;
         default:
            this.callback.onEncodePaused();
      }
   }
}
