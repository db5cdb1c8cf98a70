/*
 * Copies a three-plane YUV ImageProxy into a caller-supplied NV21 array: all luma rows first, then
 * V and U bytes interleaved. The array must hold width*height plus 2*(height/2)*(width/2) bytes.
 * For example, 640x480 needs 307200 + 153600 = 460800.
 */
package unnamed;

import androidx.camera.core.ImageProxy;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public abstract class YuvImageConverter {
    public static void toNv21(ImageProxy imageProxy, byte[] nv21) {
        ImageProxy.PlaneProxy yPlane = imageProxy.getPlanes()[0];
        ImageProxy.PlaneProxy uPlane = imageProxy.getPlanes()[1];
        ImageProxy.PlaneProxy vPlane = imageProxy.getPlanes()[2];
        ByteBuffer yBuffer = yPlane.getBuffer();
        ByteBuffer uBuffer = uPlane.getBuffer();
        ByteBuffer vBuffer = vPlane.getBuffer();
        ((Buffer) yBuffer).rewind();
        ((Buffer) uBuffer).rewind();
        ((Buffer) vBuffer).rewind();
        int ySize = yBuffer.remaining();
        int position = 0;
        for (int row = 0; row < imageProxy.getHeight(); row++) {
            yBuffer.get(nv21, position, imageProxy.getWidth());
            position += imageProxy.getWidth();
            ((Buffer) yBuffer).position(Math.min(ySize, (yBuffer.position() - imageProxy.getWidth()) + yPlane.getRowStride()));
        }
        int chromaRowCount = imageProxy.getHeight() / 2;
        int chromaColCount = imageProxy.getWidth() / 2;
        int vRowStride = vPlane.getRowStride();
        int uRowStride = uPlane.getRowStride();
        int vPixelStride = vPlane.getPixelStride();
        int uPixelStride = uPlane.getPixelStride();
        byte[] vLineData = new byte[vRowStride];
        byte[] uLineData = new byte[uRowStride];
        for (int row = 0; row < chromaRowCount; row++) {
            // Each chroma row is read up to rowStride bytes, or fewer if that much is not left,
            // since the last row may be short.
            vBuffer.get(vLineData, 0, Math.min(vRowStride, vBuffer.remaining()));
            uBuffer.get(uLineData, 0, Math.min(uRowStride, uBuffer.remaining()));
            int vOffset = 0;
            int uOffset = 0;
            for (int col = 0; col < chromaColCount; col++) {
                // NV21 stores V before U. Stepping by pixelStride handles both planar chroma
                // (stride 1) and interleaved chroma (stride 2).
                nv21[position] = vLineData[vOffset];
                position++;
                nv21[position] = uLineData[uOffset];
                position++;
                vOffset += vPixelStride;
                uOffset += uPixelStride;
            }
        }
    }
}
