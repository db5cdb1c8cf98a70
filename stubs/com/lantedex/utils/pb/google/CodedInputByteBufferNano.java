// Stand-in for the protobuf-nano runtime bundled in the UBiX (UMT) ad SDK: reads the protobuf wire format from a byte array.
package com.lantedex.utils.pb.google;

import java.nio.charset.StandardCharsets;

public final class CodedInputByteBufferNano {
    private final byte[] buffer;
    private final int start;
    private int end;
    private int pos;
    private int limit = Integer.MAX_VALUE;
    private int lastTag;

    private CodedInputByteBufferNano(byte[] buffer, int offset, int length) {
        this.buffer = buffer;
        this.start = offset;
        this.pos = offset;
        this.end = offset + length;
    }

    public static CodedInputByteBufferNano newInstance(byte[] buffer) {
        return new CodedInputByteBufferNano(buffer, 0, buffer.length);
    }

    /**
     * Errors here are an unchecked IllegalStateException, whereas protobuf-nano throws
     * InvalidProtocolBufferNanoException, an IOException, so code that catches IOException around
     * parsing will not see these.
     */
    private static IllegalStateException truncated() {
        return new IllegalStateException("protocol message truncated or malformed");
    }

    private int currentEnd() {
        return Math.min(end, limit);
    }

    /** The next field's tag, or 0 at the end of the message. */
    public int readTag() {
        if (pos >= currentEnd()) {
            lastTag = 0;
            return 0;
        }
        lastTag = readRawVarint32();
        if (lastTag == 0) throw truncated();
        return lastTag;
    }

    public int w() {
        return readTag();
    }

    public void checkLastTagWas(int value) {
        if (lastTag != value) throw truncated();
    }

    /** Skips one field; false when the tag ends a group. */
    public boolean skipField(int tag) {
        switch (tag & 7) {
            case WireFormatNano.WIRETYPE_VARINT:
                readRawVarint64();
                return true;
            case WireFormatNano.WIRETYPE_FIXED64:
                skipRawBytes(8);
                return true;
            case WireFormatNano.WIRETYPE_LENGTH_DELIMITED:
                skipRawBytes(readRawVarint32());
                return true;
            case WireFormatNano.WIRETYPE_START_GROUP:
                while (true) {
                    int inner = readTag();
                    if (inner == 0 || !skipField(inner)) break;
                }
                checkLastTagWas(WireFormatNano.makeTag(tag >>> 3, WireFormatNano.WIRETYPE_END_GROUP));
                return true;
            case WireFormatNano.WIRETYPE_END_GROUP:
                return false;
            case WireFormatNano.WIRETYPE_FIXED32:
                skipRawBytes(4);
                return true;
            default:
                throw truncated();
        }
    }

    public boolean readBool() {
        return readRawVarint64() != 0;
    }

    public int readInt32() {
        return readRawVarint32();
    }

    public int p() {
        return readInt32();
    }

    public long readInt64() {
        return readRawVarint64();
    }

    public long q() {
        return readInt64();
    }

    public String readString() {
        int size = readRawVarint32();
        if (size < 0 || size > currentEnd() - pos) throw truncated();
        String result = new String(buffer, pos, size, StandardCharsets.UTF_8);
        pos += size;
        return result;
    }

    public String v() {
        return readString();
    }

    /**
     * Nesting depth is not counted here, unlike protobuf-nano, which throws once nested messages
     * go past its recursion limit of 64 by default.
     */
    public void readMessage(MessageNano message) {
        int length = readRawVarint32();
        int oldLimit = pushLimit(length);
        message.mergeFrom(this);
        checkLastTagWas(0);
        popLimit(oldLimit);
    }

    public void a(MessageNano message) {
        readMessage(message);
    }

    public int readRawVarint32() {
        return (int) readRawVarint64();
    }

    public long readRawVarint64() {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            if (pos >= currentEnd()) throw truncated();
            byte b = buffer[pos++];
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return result;
        }
        throw truncated();
    }

    private void skipRawBytes(int size) {
        if (size < 0 || size > currentEnd() - pos) throw truncated();
        pos += size;
    }

    public int pushLimit(int byteLimit) {
        if (byteLimit < 0) throw truncated();
        int newLimit = pos + byteLimit;
        if (newLimit > currentEnd()) throw truncated();
        int old = limit;
        limit = newLimit;
        return old;
    }

    public void popLimit(int oldLimit) {
        limit = oldLimit;
    }

    public int getPosition() {
        return pos - start;
    }

    /**
     * Any position is accepted here, whereas protobuf-nano throws IllegalArgumentException for a
     * negative position or one past the current position.
     */
    public void rewindToPosition(int position) {
        pos = start + position;
    }
}
