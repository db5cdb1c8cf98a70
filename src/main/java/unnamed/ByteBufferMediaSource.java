/*
 * Exposes an in-memory ByteBuffer to Android media APIs as a MediaDataSource, serving
 * random-access reads from its bytes up to the limit.
 */
package unnamed;

import android.media.MediaDataSource;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferMediaSource extends MediaDataSource {
    public final ByteBuffer buffer;

    @Override
    public final void close() {
    }

    @Override
    public final int readAt(long offset, byte[] target, int targetOffset, int length) {
        ByteBuffer rb = buffer;
        if (offset >= rb.limit()) {
            return -1;
        }
        ((Buffer) rb).position((int) offset);
        // Reads are clamped to what remains: with limit 100, offset 90 and length 32, ten bytes
        // are copied and 10 is returned.
        int toRead = Math.min(length, rb.remaining());
        rb.get(target, targetOffset, toRead);
        return toRead;
    }

    @Override
    public final long getSize() {
        return buffer.limit();
    }

    public ByteBufferMediaSource(ByteBuffer buffer) {
        super();
        this.buffer = buffer;
    }
}
