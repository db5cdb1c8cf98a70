package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Whole-stream buffers for the stream image decoder: the shared copy array, and reading a stream
 * into one ByteBuffer (heap for in-memory decoding, direct otherwise).
 */
public final class WebpEncoderUtil {

    /** The 16 KiB copy array, taken while a stream is read and put back afterwards. */
    public static final AtomicReference<byte[]> bufferRef = new AtomicReference<>();

    /** Moves the position back to the start, so the written bytes can be read. */
    public static ByteBuffer rewind(ByteBuffer buffer) {
        buffer.position(0);
        return buffer;
    }

    public static ByteBuffer readByteBuffer(InputStream inputStream, boolean inMemory) throws IOException {
        byte[] chunk = bufferRef.getAndSet(null);
        if (chunk == null) {
            chunk = new byte[16384];
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(16384);
        int read;
        while ((read = inputStream.read(chunk)) >= 0) {
            out.write(chunk, 0, read);
        }
        bufferRef.set(chunk);
        byte[] bytes = out.toByteArray();
        ByteBuffer buffer = inMemory ? ByteBuffer.allocate(bytes.length) : ByteBuffer.allocateDirect(bytes.length);
        buffer.put(bytes);
        return rewind(buffer);
    }
}
