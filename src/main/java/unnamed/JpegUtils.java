/*
 * Holds static byte helpers in a single-constant enum: a file-size limit check in kilobytes, an
 * integer assembled from 1 to 4 bytes in either byte order, and a stream read fully into memory.
 * jpegMagic holds a three-byte marker array.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public enum JpegUtils {
    SINGLE;
    public final byte[] jpegMagic = {-1, -40, -1};

    // A non-positive limit always counts as exceeded
    public static boolean exceedsSizeLimit(int maxSizeKb, String imagePath) {
        File imageFile;
        // The limit is in KiB, multiplied as a long to avoid int overflow. With maxSizeKb 100, a
        // 102400-byte file passes and a 102401-byte file exceeds it. A file that does not exist
        // counts as within the limit.
        if (maxSizeKb > 0 && (!(imageFile = new File(imagePath)).exists() || imageFile.length() <= ((long) maxSizeKb) * 1024)) {
            return false;
        }
        return true;
    }

    /**
     * Bytes are always folded in most-significant first. Big-endian walks forward from offset,
     * while little-endian starts at the last byte and walks back. For bytes {1, 2}, big-endian
     * gives 258 and little-endian gives 513. A count above 4 shifts the earliest bytes out of the
     * int.
     */
    public static int readBytesAsInt(byte[] bytes, int offset, int count, boolean littleEndian) {
        int result = 0;
        int currentOffset = littleEndian ? offset + (count - 1) : offset;
        int direction = littleEndian ? -1 : 1;
        while (count > 0) {
            result = ((result << 8) | (bytes[currentOffset] & 255));
            currentOffset += direction;
            count--;
        }
        return result;
    }

    /**
     * A null stream or any read failure yields an empty array, indistinguishable from an empty
     * stream. The input stream itself is not closed here.
     */
    public static byte[] readAllBytes(InputStream stream) {
        if (stream == null) {
            return new byte[0];
        }
        ByteArrayOutputStream byteOutputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        try {
            try {
                for (int bytesRead = stream.read(buffer, 0, 4096); bytesRead != -1; bytesRead = stream.read(buffer, 0, 4096)) {
                    byteOutputStream.write(buffer, 0, bytesRead);
                }
                return byteOutputStream.toByteArray();
            } finally {
                try {
                    byteOutputStream.close();
                } catch (IOException ignored) {
                }
            }
        } catch (Exception error) {
            return new byte[0];
        }
    }
}
