/*
 * Decodes an image from an InputStream by loading the whole stream into a ByteBuffer and passing
 * it to the platform ImageDecoder through ImageDecoderAdapter. handles decides whether a stream is
 * accepted. decode reads the bytes through pooled 16 KiB chunks when isAnimationDisabled is set
 * and a pool exists, and through WebpEncoderUtil.readByteBuffer otherwise. inMemoryDecode picks a
 * heap buffer over a direct one, and exceptions leave decode unwrapped.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import android.graphics.ImageDecoder;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class StreamImageDecoder implements ResourceDecoder {
    public final ArrayPool byteArrayPool;
    public final ImageDecoderAdapter decoder = new ImageDecoderAdapter(0);
    public final ArrayList decoderProviders;
    /**
     * In the pooled path, true selects ByteBuffer.allocate and false selects allocateDirect; the
     * flag is also passed to WebpEncoderUtil.readByteBuffer.
     */
    public final boolean inMemoryDecode;
    /**
     * When false, handles accepts every stream and decode goes straight to readByteBuffer.
     */
    public final boolean isAnimationDisabled;

    public StreamImageDecoder(ArrayList decoderProviders, boolean inMemoryDecode, ArrayPool byteArrayPool, boolean isAnimationDisabled) {
        this.decoderProviders = decoderProviders;
        this.inMemoryDecode = inMemoryDecode;
        this.byteArrayPool = byteArrayPool;
        this.isAnimationDisabled = isAnimationDisabled;
    }

    @Override
    public final boolean handles(Object obj, Options decodeOptions) {
        InputStream inputStream = (InputStream) obj;
        // With isAnimationDisabled set, a stream is accepted only if a pool exists and
        // ImageHeaderParserUtils.getType, given decoderProviders and the pool, recognizes the
        // header; UNKNOWN rejects it.
        return !this.isAnimationDisabled || (this.byteArrayPool != null && com.bumptech.glide.load.ImageHeaderParserUtils.getType(this.decoderProviders, inputStream, this.byteArrayPool) != ImageHeaderParser.ImageType.UNKNOWN);
    }

    @Override
    public final DecodedResource decode(Object obj, int width, int height, Options decodeOptions) throws IOException {
        try {
            InputStream inputStream = (InputStream) obj;
            boolean isAnimationDisabled = this.isAnimationDisabled;
            boolean inMemoryDecode = this.inMemoryDecode;
            ByteBuffer buffer;
            readBuffer: {
                if (isAnimationDisabled) {
                    ArrayPool pool = this.byteArrayPool;
                    if (pool != null) {
                        AtomicReference bufferRef = WebpEncoderUtil.bufferRef;
                        // Read the stream into pooled 16 KiB chunks, then copy them into a single buffer.
                        ArrayList chunks = new ArrayList<>();
                        int releaseIndex = 0;
                        int totalLength = 0;
                        byte[] pendingChunk;
                        Throwable failure;
                        int copied;
                        while (true) {
                            pendingChunk = null;
                            byte[] chunk;
                            int filled;
                            try {
                                // Each pass takes a 16384-byte array from the pool. A failure here
                                // leaves no chunk pending, so only chunks already collected are
                                // released.
                                chunk = (byte[]) pool.get(16384, byte[].class);
                                filled = 0;
                                copied = 0;
                            } catch (Throwable t) {
                                failure = t;
                                copied = 0;
                                break;
                            }
                            try {
                                int read;
                                // Fills the chunk until it holds 16384 bytes or read returns -1;
                                // short reads simply loop again.
                                for (; filled < 16384; filled += read) {
                                    read = inputStream.read(chunk, filled, 16384 - filled);
                                    if (read == -1) {
                                        break;
                                    }
                                }
                                // A full chunk means more data may follow, so the loop fetches
                                // another. A partial chunk is kept and ends input, and an empty
                                // one goes straight back to the pool. Example: 40,000 bytes give
                                // chunks of 16384, 16384 and 7232. Exactly 32,768 bytes give two
                                // full chunks, and the third comes back empty and is returned.
                                if (filled != 0) {
                                    chunks.add(chunk);
                                    totalLength += filled;
                                    if (filled >= 16384) {
                                        continue;
                                    }
                                } else {
                                    pool.put(chunk);
                                }
                            } catch (Throwable t) {
                                failure = t;
                                pendingChunk = chunk;
                                break;
                            }
                            ByteBuffer assembled;
                            try {
                                if (inMemoryDecode) {
                                    assembled = ByteBuffer.allocate(totalLength);
                                } else {
                                    assembled = ByteBuffer.allocateDirect(totalLength);
                                }
                                int size = chunks.size();
                                int index = 0;
                                while (index < size) {
                                    Object item = chunks.get(index);
                                    index++;
                                    byte[] part = (byte[]) item;
                                    // Copy lengths come from the remaining total, not from each
                                    // chunk. This works because every chunk but the last is full:
                                    // 40,000 bytes copy as 16384, 16384, then 7232. Each chunk
                                    // goes back to the pool right after its copy.
                                    int length = Math.min(totalLength, 16384);
                                    assembled.put(part, 0, length);
                                    totalLength -= length;
                                    pool.put(part);
                                }
                                chunks.clear();
                                // Marks that every chunk is already back in the pool, so a failure
                                // in the rewind step must not release them again.
                                copied = 1;
                            } catch (Throwable t) {
                                failure = t;
                                copied = 0;
                                break;
                            }
                            try {
                                // After the puts the buffer's position sits at its end;
                                // WebpEncoderUtil.rewind is applied before the buffer becomes the
                                // decode source.
                                buffer = WebpEncoderUtil.rewind(assembled);
                                break readBuffer;
                            } catch (Throwable t) {
                                failure = t;
                                break;
                            }
                        }
                        // On failure, hand every chunk still held back to the pool.
                        if (copied == 0) {
                            // pendingChunk is set only when reading into a chunk failed before the
                            // chunk was kept, so it is not in chunks and needs its own release.
                            if (pendingChunk != null) {
                                pool.put(pendingChunk);
                            }
                            int size = chunks.size();
                            while (releaseIndex < size) {
                                Object item = chunks.get(releaseIndex);
                                releaseIndex++;
                                pool.put((byte[]) item);
                            }
                        }
                        // The original failure is rethrown after cleanup, and the outer catch
                        // passes it on through sneakyThrow.
                        throw failure;
                    }
                }
                buffer = WebpEncoderUtil.readByteBuffer(inputStream, inMemoryDecode);
            }
            // Both paths meet here with a complete buffer, which the adapter decodes with the
            // requested width, height and options.
            ImageDecoder.Source source = ImageDecoder.createSource(buffer);
            return this.decoder.decode(source, width, height, decodeOptions);
        } catch (Throwable thrown) {
            // Rethrows without wrapping, so callers see the original IOException or runtime
            // exception.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Type inference binds T to RuntimeException at the call site, so a checked exception passes
     * through undeclared. The unchecked cast leaves the thrown object unchanged at runtime.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
