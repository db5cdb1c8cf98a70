/*
 * Presents the payload of a header block that spans CONTINUATION frames as one continuous Source.
 * Each read serves bytes from the current frame. When that frame is used up, it skips the frame's
 * padding and parses the next 9-byte frame header from the shared source. The fields streamId,
 * flags, left and padding carry that frame state from one read to the next. End of stream is
 * reported once a frame carrying the END_HEADERS bit has been drained.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

import okio.Buffer;
import okio.BufferedSource;
import okio.Source;
import okio.Timeout;

public final class FrameReader implements Source {
    public final BufferedSource source;
    public int streamId;
    public int flags;
    public int left;
    public int padding;

    public FrameReader(BufferedSource source) {
        this.source = source;
    }

    @Override
    public long read(Buffer sink, long byteCount) {
        while (this.left == 0) {
            this.source.skip(this.padding);
            this.padding = 0;
            // END_HEADERS flag
            if ((this.flags & 4) != 0) return -1L;
            int previousStreamId = this.streamId;
            int length = this.left = Closer.readMedium(this.source);
            int type = this.source.readByte() & 255;
            int flagsByte = this.flags = this.source.readByte() & 255;
            Logger logger = okhttp3.internal.http2.Http2Reader.Companion.getLogger();
            if (logger.isLoggable(Level.FINE)) {
                logger.fine(okhttp3.internal.http2.Http2.INSTANCE.frameLog(true, this.streamId, length, type, flagsByte));
            }
            // Masking with Integer.MAX_VALUE drops the reserved top bit of the stream identifier.
            this.streamId = this.source.readInt() & Integer.MAX_VALUE;
            // 9 = CONTINUATION frame
            if (type != 9) {
                Preconditions2.fail(TextUtils2.concatIntString(type, " != TYPE_CONTINUATION"));
                return 0L;
            }
            if (this.streamId == previousStreamId) continue;
            Preconditions2.fail("TYPE_CONTINUATION streamId changed");
            return 0L;
        }
        // Reads never cross a frame boundary, so a request for 100 bytes with 40 left returns at
        // most 40.
        long byteCount2 = this.source.read(sink, Math.min(byteCount, (long) this.left));
        if (byteCount2 == -1L) {
            return -1L;
        }
        this.left -= (int) byteCount2;
        return byteCount2;
    }

    @Override
    public Timeout timeout() {
        return this.source.timeout();
    }

    @Override
    public void close() {
    }
}
