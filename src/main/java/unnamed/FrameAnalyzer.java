/*
 * Runs on each camera frame from CameraX image analysis. While the owning controller is scanning
 * and not paused, the frame is converted to NV21 in a pooled buffer, rotated when the camera is
 * sideways, passed to the controller's ScanAnalyzer, and a ScanHolder or null is posted to the
 * controller's LiveData. It also shows or hides the controller's overlay view. Every frame is
 * closed at the end, whether it was analysed or not.
 */
package unnamed;

import android.view.View;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public final class FrameAnalyzer implements ImageAnalysis.Analyzer {
    public final CameraPreviewController owner;

    public FrameAnalyzer(CameraPreviewController cameraPreviewController) {
        this.owner = cameraPreviewController;
    }

    /**
     * true shows the overlay, marked selected when the torch is on, but only if it is not already
     * visible; false hides it only if it is visible and the torch is off. A null overlay does
     * nothing.
     */
    public void updateOverlay(boolean z) {
        CameraPreviewController cameraPreviewController = this.owner;
        View view = cameraPreviewController.overlay;
        if (view != null) {
            if (!z) {
                if (view.getVisibility() == 0 && !cameraPreviewController.isTorchOn()) {
                    cameraPreviewController.overlay.setVisibility(4);
                    cameraPreviewController.overlay.setSelected(false);
                    return;
                }
                return;
            }
            if (view.getVisibility() != 0) {
                cameraPreviewController.overlay.setVisibility(0);
                cameraPreviewController.overlay.setSelected(cameraPreviewController.isTorchOn());
            }
        }
    }

    @Override // androidx.camera.core.ImageAnalysis.Analyzer
    public void analyze(ImageProxy imageProxy) {
        CameraPreviewController cameraPreviewController = this.owner;
        if (cameraPreviewController.scanning && !cameraPreviewController.paused) {
            ScanAnalyzer decoder = cameraPreviewController.analyzer;
            if (decoder != null) {
                ConcurrentLinkedQueue bufferPool = decoder.bufferPool;
                AtomicBoolean bufferReady = decoder.bufferReady;
                // A buffer is made only when bufferReady is false, sized for NV21: full luma plus
                // two quarter-size chroma planes, so 640x480 gives 307200 + 76800 * 2 = 460800
                // bytes.
                if (!bufferReady.get()) {
                    int width = imageProxy.getWidth() * imageProxy.getHeight();
                    bufferPool.add(new byte[width + ((width / 4) * 2)]);
                    bufferReady.set(true);
                }
                // If the pool is empty, the frame is skipped and nothing is posted.
                Object polled = bufferPool.poll();
                if (polled != null) {
                    byte[] buffer = (byte[]) polled;
                    try {
                        int rotationDegrees = imageProxy.getImageInfo().getRotationDegrees();
                        int width2 = imageProxy.getWidth();
                        int height = imageProxy.getHeight();
                        YuvImageConverter.toNv21(imageProxy, buffer);
                        DecodeResult result;
                        // Maps pixel (row, col) to index col * height + (height - 1 - row),
                        // turning the frame 90 degrees clockwise: in a 4x3 frame, (0, 0) goes to
                        // index 2. Only the first width * height bytes are copied, so the chroma
                        // part of rotated stays zero.
                        if (rotationDegrees == 90 || rotationDegrees == 270) {
                            // Rotate the luminance plane so the decoder sees an upright frame.
                            byte[] rotated = new byte[buffer.length];
                            for (int row = 0; row < height; row++) {
                                for (int col = 0; col < width2; col++) {
                                    rotated[(col * height) + (height - row) + (-1)] = buffer[(row * width2) + col];
                                }
                            }
                            // Width and height are swapped to match the rotated layout.
                            result = decoder.decode(rotated, height, width2);
                        } else {
                            result = decoder.decode(buffer, width2, height);
                        }
                        // After a result the buffer is kept out of the pool and bufferReady is
                        // cleared, so the next frame gets a new buffer; otherwise the buffer goes
                        // back for reuse.
                        if (result != null) {
                            bufferReady.set(false);
                            cameraPreviewController.liveData.postValue(new ScanHolder(result));
                        } else {
                            bufferPool.add(buffer);
                            // Null is posted so observers see that this frame gave no result.
                            cameraPreviewController.liveData.postValue(null);
                        }
                    } catch (Exception unused) {
                        bufferPool.add(buffer);
                        cameraPreviewController.liveData.postValue(null);
                    }
                }
            }
        }
        // The frame must be closed before CameraX sends further frames, so this runs even when
        // scanning is off.
        imageProxy.close();
    }
}
