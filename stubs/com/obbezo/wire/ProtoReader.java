// Stand-in for the ad SDK's bundled Wire protobuf runtime: reads protobuf wire format, one message level at a time.
package com.obbezo.wire;

import java.io.EOFException;
import java.io.IOException;
import java.net.ProtocolException;

public final class ProtoReader {
    private final byte[] data;
    private int pos;
    private int limit;
    private FieldEncoding nextEncoding;

    public ProtoReader(byte[] data) {
        this.data = data;
        this.limit = data.length;
    }

    /** Starts a message: the outermost one spans the whole input, a nested one its length prefix. */
    public long beginMessage() throws IOException {
        // This stub has no nesting depth check, unlike Wire, whose beginMessage throws once nested
        // messages pass its recursion limit.
        long token = limit;
        if (nextEncoding == FieldEncoding.LENGTH_DELIMITED) {
            int length = (int) readVarint64();
            limit = pos + length;
            if (limit > data.length) {
                throw new EOFException();
            }
        }
        nextEncoding = null;
        return token;
    }

    public void endMessage(long token) throws IOException {
        if (pos != limit) {
            throw new ProtocolException("message not fully read");
        }
        limit = (int) token;
    }

    /** The next field's tag, or -1 at the end of the current message. */
    public int nextTag() throws IOException {
        if (pos >= limit) {
            return -1;
        }
        // A tag of 0 is returned as is here; Wire throws a ProtocolException for it.
        long key = readVarint64();
        nextEncoding = FieldEncoding.get((int) (key & 0x7));
        return (int) (key >>> 3);
    }

    public FieldEncoding peekFieldEncoding() {
        return nextEncoding;
    }

    public long readVarint64() throws IOException {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            if (pos >= data.length) {
                throw new EOFException();
            }
            byte b = data[pos++];
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw new ProtocolException("malformed varint");
    }

    public int readFixed32() throws IOException {
        int result = 0;
        for (int i = 0; i < 4; i++) {
            result |= (readByte() & 0xFF) << (8 * i);
        }
        return result;
    }

    public long readFixed64() throws IOException {
        long result = 0;
        for (int i = 0; i < 8; i++) {
            result |= (long) (readByte() & 0xFF) << (8 * i);
        }
        return result;
    }

    /**
     * This gives a byte array, where Wire's readBytes gives a ByteString.
     */
    public byte[] readBytes() throws IOException {
        int length = (int) readVarint64();
        if (pos + length > data.length) {
            throw new EOFException();
        }
        byte[] bytes = new byte[length];
        System.arraycopy(data, pos, bytes, 0, length);
        pos += length;
        return bytes;
    }

    private byte readByte() throws IOException {
        if (pos >= data.length) {
            throw new EOFException();
        }
        return data[pos++];
    }
}
