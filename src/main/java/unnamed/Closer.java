package unnamed;

import java.io.Closeable;
import java.io.IOException;

import okio.BufferedSource;

/** Quiet close, range checks and the 24-bit read of the HTTP/2 frame code. */
public final class Closer {
    private Closer() {
    }

    /** Closes, ignoring a failure to close; runtime exceptions still propagate. */
    public static void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception ignored) {
        }
    }

    public static void checkOffsetAndCount(long size, long offset, long byteCount) {
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }

    /** Reads a big-endian 24-bit unsigned number. */
    public static int readMedium(BufferedSource source) throws IOException {
        return (source.readByte() & 0xff) << 16 | (source.readByte() & 0xff) << 8 | source.readByte() & 0xff;
    }
}
