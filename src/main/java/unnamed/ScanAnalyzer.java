package unnamed;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Decodes the code in one camera frame. The frame comes as NV21 bytes; only its luminance plane
 * is read. With fullAreaScan the whole frame is searched, otherwise the centred square whose side
 * is areaRatio of the frame's shorter side.
 */
public final class ScanAnalyzer {
    public ScanConfig config;
    public ScanConfig.Mode mode;
    public boolean fullAreaScan;
    public float areaRatio;
    public Reader reader;
    /** The one frame buffer, handed out by FrameAnalyzer; bufferReady tells it is allocated. */
    public final ConcurrentLinkedQueue bufferPool = new ConcurrentLinkedQueue();
    public final AtomicBoolean bufferReady = new AtomicBoolean(false);

    /** Returns the decoded code, or null when the frame holds none. */
    public final DecodeResult decode(byte[] frame, int width, int height) {
        int left = 0;
        int top = 0;
        int areaWidth = width;
        int areaHeight = height;
        if (!this.fullAreaScan) {
            int side = (int) (Math.min(width, height) * this.areaRatio);
            left = (width - side) / 2;
            top = (height - side) / 2;
            areaWidth = side;
            areaHeight = side;
        }
        PlanarYUVLuminanceSource source =
                new PlanarYUVLuminanceSource(frame, width, height, left, top, areaWidth, areaHeight, false);
        try {
            Result result = this.reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
            return new DecodeResult(result.getText());
        } catch (ReaderException e) {
            return null;
        } finally {
            this.reader.reset();
        }
    }
}
