/*
 * Passes each image-available callback from an ImageReaderProxy straight to ImageCapture.b with
 * that same proxy.
 */
package unnamed;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.impl.ImageReaderProxy;

public final class ImageCaptureAvailableListener implements ImageReaderProxy.OnImageAvailableListener {
   @Override
   public final void onImageAvailable(ImageReaderProxy proxy) {
      ImageCapture.b(proxy);
   }
}
