/*
 * Reads an HTTP/1.1 response body sent with chunked transfer encoding and returns only chunk
 * payload bytes to callers. read parses a chunk header when none has been read yet or the current
 * chunk is used up, then reads at most the bytes left in that chunk through the parent source.
 * readChunkSize consumes the line ending of the previous chunk, parses the hex size and
 * extensions, and on a zero-size chunk reads the trailer headers and passes them to
 * receiveHeaders. remainingChunkSize and hasMoreChunks carry the position between calls, and close
 * drains the rest or abandons the connection.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;

import okhttp3.Headers;
import okhttp3.HttpUrl;

import okio.Buffer;
import okio.BufferedSource;

/**
 * 分块编码响应体源 - 处理chunked编码的响应体
 * 
 * ChunkedSource 专门用于读取 Transfer-Encoding: chunked 的响应体。
 * 它继承自 AbstractSource，提供分块数据的解析和读取功能。
 * 
 * 分块编码格式
 *    ```
 *    HTTP/1.1 200 OK
 *    Transfer-Encoding: chunked
 *    ...
 *    
 *    5\r\n
 *    Hello\r\n
 *    6\r\n
 *     World\r\n
 *    0\r\n
 *    \r\n
 *    ```
 * 
 * 状态管理
 *    - hasMoreChunks：是否还有更多块
 *    - remainingChunkSize：当前块剩余大小
 *    - 两者配合实现流式读取
 */
public final class ChunkedSource extends AbstractSource {
    /** 
     * 尚未读取任何块头部时的块大小标记
     */
    private static final long NO_CHUNK_YET = -1L;
    
    /** HTTP/1.1编解码器，用于字节级操作和头部读取 */
    public final Http1ExchangeCodec codec;
    
    /** 
     * 当前块的剩余大小
     * - 初始值：NO_CHUNK_YET(-1)
     * - 0：当前块已读完，需要读取下一块头部
     * - >0：当前块还有数据可读
     */
    public long remainingChunkSize = NO_CHUNK_YET;
    
    /** 
     * 是否还有更多块可读
     * 当读取到长度为0的块时，表示分块传输结束
     */
    public boolean hasMoreChunks = true;

    /**
     * 构造分块源
     * 
     * @param codec HTTP/1.1编解码器
     * @param url 请求URL
     */
    public ChunkedSource(Http1ExchangeCodec codec, HttpUrl url) {
        super(codec, url);
        this.codec = codec;
    }

    @Override
    public final void close() {
        // Closing twice is a no-op.
        if (closed) {
            return;
        }
        // Draining is needed only while unread chunks remain; after the final zero-size chunk the
        // body is fully consumed.
        if (hasMoreChunks) {
            boolean discarded = false;
            try {
                discarded = HttpUtil.discard(this, 100);
            } catch (Exception e) {
                // 丢弃剩余数据失败时按未丢弃处理，其他异常照常抛出
                if (!(e instanceof IOException)) {
                    throw sneakyThrow(e);
                }
            }
            // If the rest could not be drained, unread chunk bytes stay on the connection, so it
            // takes no new exchanges and the body is reported as truncated through the trailers
            // callback.
            if (!discarded) {
                codec.connection.noNewExchanges();
                receiveHeaders(Http1ExchangeCodec.TRAILERS_RESPONSE_BODY_TRUNCATED);
            }
        }
        // Set last, so an exception rethrown while draining leaves the source open.
        closed = true;
    }

    @Override
    public final long read(Buffer sink, long byteCount) {
        try {
            // A negative count is rejected through ArgumentErrors, and reading after close is a
            // state error.
            if (byteCount < 0) {
                ArgumentErrors.raise(StringConcat.build(byteCount, "byteCount < 0: "));
                return 0L;
            }
            if (closed) {
                StateErrors.raise("closed");
                return 0L;
            }
            // -1 signals the end of the body once the zero-size chunk has been seen, both here and
            // right after parsing a header below.
            if (!hasMoreChunks) {
                return -1;
            }
            // 首次读取或当前块已读完时，先读取下一块的头部
            if (remainingChunkSize == 0 || remainingChunkSize == NO_CHUNK_YET) {
                // A header is parsed on the first read (NO_CHUNK_YET) and whenever the current
                // chunk is fully consumed (0).
                readChunkSize();
                if (!hasMoreChunks) {
                    return -1;
                }
            }

            // Capping the request at remainingChunkSize keeps each read inside one chunk: with 10
            // bytes left and byteCount 8192, at most 10 bytes are read and the line ending after
            // them is left for readChunkSize.
            long read = super.read(sink, Math.min(byteCount, remainingChunkSize));
            // The stream ending inside a chunk is a protocol error: the connection takes no new
            // exchanges, truncated trailers are reported, and only then is the exception thrown.
            if (read == -1) {
                codec.connection.noNewExchanges();
                ProtocolException e = new ProtocolException("unexpected end of stream");
                receiveHeaders(Http1ExchangeCodec.TRAILERS_RESPONSE_BODY_TRUNCATED);
                throw e;
            }
            // Example: 10 left and 4 read leaves 6 for the next call.
            remainingChunkSize -= read;
            return read;
        } catch (Throwable undeclared) {
            // read declares no checked exceptions, so every throwable, including IOExceptions from
            // the codec, leaves unchanged through sneakyThrow.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * 读取块大小头部
     * 
     * 解析分块编码的块头部，包括块大小和可选的扩展参数。
     * 格式：[hex size][;extensions]\r\n
     * 
     * 示例：
     * - "a\r\n" -> 块大小0xa(10)
     * - "a;name=value\r\n" -> 块大小0xa(10)，带扩展参数
     * - "0\r\n" -> 最后一块，表示传输结束，随后读取尾部头部
     */
    private void readChunkSize() throws IOException {
        // Read the suffix of the previous chunk.
        if (remainingChunkSize != NO_CHUNK_YET) {
            // Before every header except the first, the line ending of the previous chunk's data
            // is consumed; readUtf8LineStrict fails if no full line is there.
            BufferedSource source = (BufferedSource) codec.source.delegate;
            source.readUtf8LineStrict();
        }
        try {
            // The size is hex, so "1a" gives 26; the rest of the line, trimmed, must be empty or
            // start with ';', so "1a;x=y" passes and "1a x" is rejected.
            remainingChunkSize = ((BufferedSource) codec.source.delegate).readHexadecimalUnsignedLong();
            String extensions = StringUtils.trim(((BufferedSource) codec.source.delegate).readUtf8LineStrict()).toString();
            // A size with the top bit set reads as negative and is rejected, quoting the size and
            // the rest of the line in the message.
            if (remainingChunkSize < 0 || !extensions.isEmpty() && !extensions.startsWith(";")) {
                throw new ProtocolException("expected chunk size and optional extensions but was \"" + remainingChunkSize + extensions + "\"");
            }
        } catch (NumberFormatException e) {
            // Malformed hex digits surface as NumberFormatException and become a ProtocolException
            // with the same message.
            throw new ProtocolException(e.getMessage());
        }
        // A zero size is the last chunk: no more chunks follow, and trailer lines are read until
        // the empty line that ends the body.
        if (remainingChunkSize == 0L) {
            hasMoreChunks = false;
            HeadersReader trailerReader = codec.headersReader;
            trailerReader.getClass();
            Headers.Builder requestBuilder = new Headers.Builder();
            while (true) {
                // Each trailer line is read within the reader's remaining headerLimit and its
                // length is subtracted from it, so long trailers use up that limit.
                String line = trailerReader.source.readUtf8LineStrict(trailerReader.headerLimit);
                trailerReader.headerLimit -= line.length();
                if (line.length() == 0) {
                    break;
                }
                // Lines are added with addLenient, without the strict checks of add.
                requestBuilder.addLenient$okhttp(line);
            }
            // Trailers reach receiveHeaders only after the terminating empty line.
            receiveHeaders(requestBuilder.build());
        }
    }

    /**
     * The cast to T is erased at run time, so the throwable is rethrown as it is, without
     * wrapping; the return type lets callers write throw sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
