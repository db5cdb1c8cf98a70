// Stand-in for the protobuf-nano runtime bundled in the UBiX (UMT) ad SDK: writes the protobuf wire format into a byte array.
package com.lantedex.utils.pb.google;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

public final class CodedOutputByteBufferNano {
    private final byte[] buffer;
    private final int limit;
    private int pos;

    public static class OutOfSpaceException extends IOException {
        OutOfSpaceException(int position, int limit) {
            super("CodedOutputStream was writing to a flat byte array and ran out of space (pos " + position + " limit " + limit + ").");
        }
    }

    private CodedOutputByteBufferNano(byte[] buffer) {
        this.buffer = buffer;
        this.limit = buffer.length;
    }

    public static CodedOutputByteBufferNano newInstance(byte[] buffer) {
        return new CodedOutputByteBufferNano(buffer);
    }

    public int position() {
        return pos;
    }

    // ---- sizes ----

    public static int computeRawVarint32Size(int value) {
        // A negative value counts as 10 bytes here, whereas protobuf-nano's computeRawVarint32Size
        // treats it as unsigned, 5 bytes, and leaves the 10-byte sign-extended size to its int32
        // methods.
        return value < 0 ? 10 : computeRawVarint64Size(value);
    }

    public static int computeRawVarint64Size(long value) {
        int size = 1;
        while ((value & ~0x7FL) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }

    private static int computeTagSize(int fieldNumber) {
        return computeRawVarint32Size(WireFormatNano.makeTag(fieldNumber, 0));
    }

    public static int computeStringSizeNoTag(String value) {
        int length = value.getBytes(StandardCharsets.UTF_8).length;
        return computeRawVarint32Size(length) + length;
    }

    public static int computeStringSize(int fieldNumber, String value) {
        return computeTagSize(fieldNumber) + computeStringSizeNoTag(value);
    }

    public static int a(int fieldNumber, String value) {
        return computeStringSize(fieldNumber, value);
    }

    public static int computeInt32Size(int fieldNumber, int value) {
        return computeTagSize(fieldNumber) + computeRawVarint32Size(value);
    }

    public static int c(int fieldNumber, int value) {
        return computeInt32Size(fieldNumber, value);
    }

    public static int computeInt64Size(int fieldNumber, long value) {
        return computeTagSize(fieldNumber) + computeRawVarint64Size(value);
    }

    public static int b(int fieldNumber, long value) {
        return computeInt64Size(fieldNumber, value);
    }

    public static int computeUInt64Size(int fieldNumber, long value) {
        return computeInt64Size(fieldNumber, value);
    }

    public static int e(int fieldNumber, long value) {
        return computeUInt64Size(fieldNumber, value);
    }

    public static int computeBoolSize(int fieldNumber, boolean value) {
        return computeTagSize(fieldNumber) + 1;
    }

    public static int computeMessageSize(int fieldNumber, MessageNano value) {
        int size = value.getSerializedSize();
        return computeTagSize(fieldNumber) + computeRawVarint32Size(size) + size;
    }

    public static int b(int fieldNumber, MessageNano value) {
        return computeMessageSize(fieldNumber, value);
    }

    // ---- writes ----

    private void writeRawByte(int value) throws OutOfSpaceException {
        if (pos == limit) throw new OutOfSpaceException(pos, limit);
        buffer[pos++] = (byte) value;
    }

    public void writeRawVarint32(int value) throws OutOfSpaceException {
        // A negative value is sign-extended to 10 bytes here, whereas protobuf-nano's
        // writeRawVarint32 writes it as unsigned in 5 bytes; writeInt32 gives the same bytes in
        // both.
        if (value >= 0) writeRawVarint64(value);
        else writeRawVarint64(value & 0xFFFFFFFFL | 0xFFFFFFFF00000000L);
    }

    public void writeRawVarint64(long value) throws OutOfSpaceException {
        while ((value & ~0x7FL) != 0) {
            writeRawByte((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        writeRawByte((int) value);
    }

    public void writeTag(int fieldNumber, int wireType) throws OutOfSpaceException {
        writeRawVarint32(WireFormatNano.makeTag(fieldNumber, wireType));
    }

    public void writeString(int fieldNumber, String value) throws OutOfSpaceException {
        writeTag(fieldNumber, WireFormatNano.WIRETYPE_LENGTH_DELIMITED);
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeRawVarint32(bytes.length);
        if (limit - pos < bytes.length) throw new OutOfSpaceException(pos, limit);
        System.arraycopy(bytes, 0, buffer, pos, bytes.length);
        pos += bytes.length;
    }

    public void b(int fieldNumber, String value) throws OutOfSpaceException {
        writeString(fieldNumber, value);
    }

    public void writeInt32(int fieldNumber, int value) throws OutOfSpaceException {
        writeTag(fieldNumber, WireFormatNano.WIRETYPE_VARINT);
        writeRawVarint32(value);
    }

    public void i(int fieldNumber, int value) throws OutOfSpaceException {
        writeInt32(fieldNumber, value);
    }

    public void writeInt64(int fieldNumber, long value) throws OutOfSpaceException {
        writeTag(fieldNumber, WireFormatNano.WIRETYPE_VARINT);
        writeRawVarint64(value);
    }

    public void g(int fieldNumber, long value) throws OutOfSpaceException {
        writeInt64(fieldNumber, value);
    }

    public void writeUInt64(int fieldNumber, long value) throws OutOfSpaceException {
        writeInt64(fieldNumber, value);
    }

    public void j(int fieldNumber, long value) throws OutOfSpaceException {
        writeUInt64(fieldNumber, value);
    }

    public void writeBool(int fieldNumber, boolean value) throws OutOfSpaceException {
        writeTag(fieldNumber, WireFormatNano.WIRETYPE_VARINT);
        writeRawByte(value ? 1 : 0);
    }

    public void writeMessage(int fieldNumber, MessageNano value) throws OutOfSpaceException {
        writeTag(fieldNumber, WireFormatNano.WIRETYPE_LENGTH_DELIMITED);
        writeRawVarint32(value.getCachedSize());
        value.writeTo(this);
    }

    public void d(int fieldNumber, MessageNano value) throws OutOfSpaceException {
        writeMessage(fieldNumber, value);
    }
}
