/*
 * Input stream that passes through the first two bytes of the wrapped stream, then emits the fixed
 * EXIF_HEADER bytes and one orientation byte, then continues with the wrapped stream. bytesRead
 * tracks the output position and decides where each byte comes from. mark and reset throw, so that
 * position only moves forward.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class OrientationInjectingStream extends FilterInputStream {
    public static final byte[] EXIF_HEADER = {-1, -31, 0, 28, 69, 120, 105, 102, 0, 0, 77, 77, 0, 0, 0, 0, 0, 8, 0, 1, 1, 18, 0, 2, 0, 0, 0, 1, 0};

    public static final int EXIF_LENGTH;

    public final byte orientation;
    public int bytesRead;

    static {
        // The two extra positions are the bytes taken first from the wrapped stream. With the
        // 29-byte header, EXIF_LENGTH is 31, and the orientation byte is emitted at position 31.
        EXIF_LENGTH = EXIF_HEADER.length + 2;
    }


    public OrientationInjectingStream(InputStream in, int orientation) {
        super(in);
        // Values outside -1 to 8 are rejected before any byte is read.
        if (orientation < -1 || orientation > 8) {
            Logger2.fail(StringHelper.appendIntToString(orientation, "Cannot add invalid orientation: "));
            throw null;
        }
        this.orientation = (byte) orientation;
    }


    @Override
    public void mark(int readlimit) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean markSupported() {
        return false;
    }

    @Override
    public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        int numRead;
        // 超过头部，直接正常读取。
        if (bytesRead > EXIF_LENGTH) {
            // Past the orientation byte, the bulk read behaves like the plain wrapped stream.
            numRead = super.read(buffer, byteOffset, byteCount);
        } else if (bytesRead == EXIF_LENGTH) {
            // 正好读到头部末尾，写入 orientation。
            buffer[byteOffset] = orientation;
            numRead = 1;
        } else if (bytesRead < 2) {
            // 前两个字节从底层流读取。
            numRead = super.read(buffer, byteOffset, 2 - bytesRead);
        } else {
            // 其余位置从 EXIF_HEADER 复制。
            numRead = Math.min(EXIF_LENGTH - bytesRead, byteCount);
            // Example: at bytesRead 2 with byteCount 100, all 29 header bytes are copied and
            // bytesRead becomes 31, so the next call returns only the orientation byte.
            System.arraycopy(EXIF_HEADER, bytesRead - 2, buffer, byteOffset, numRead);
        }
        // A result of -1 from the wrapped stream leaves bytesRead unchanged. A short read in the
        // first branch may return one byte, and the next call then fetches the second.
        if (numRead > 0) {
            bytesRead += numRead;
        }
        return numRead;
    }
    @Override
    public void reset() {
        throw new UnsupportedOperationException();
    }
    @Override
    public long skip(long byteCount) throws IOException {
        long numSkipped = super.skip(byteCount);
        if (numSkipped > 0) {
            // bytesRead advances by the number of bytes the wrapped stream skipped, so later reads
            // pick their source from the new position.
            bytesRead = (int) (bytesRead + numSkipped);
        }
        return numSkipped;
    }

    @Override
    public int read() throws IOException {
        int value;
        // 前两个字节和头部之后的内容来自底层流；头部末尾返回 orientation；其余来自 EXIF_HEADER。
        if (bytesRead < 2 || bytesRead > EXIF_LENGTH) {
            value = super.read();
        } else if (bytesRead == EXIF_LENGTH) {
            value = orientation;
        } else {
            // Masking with 0xFF turns negative header bytes into values from 0 to 255, so they
            // cannot look like end of stream.
            value = EXIF_HEADER[bytesRead - 2] & 0xFF;
        }
        if (value != -1) {
            ++bytesRead;
        }
        return value;
    }
}
