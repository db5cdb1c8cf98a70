// Stand-in for the ad SDK's bundled Wire protobuf runtime: writes protobuf wire format.
package com.obbezo.wire;

import com.obbezo.wire.okio.ByteString;

import java.io.ByteArrayOutputStream;

/**
 * Writes go to an in-memory stream, so none of these methods declares IOException, unlike Wire's
 * ProtoWriter, whose write methods do.
 */
public final class ProtoWriter {
    private final ByteArrayOutputStream out;

    public ProtoWriter(ByteArrayOutputStream out) {
        this.out = out;
    }

    public void writeBytes(ByteString value) {
        byte[] bytes = value.toByteArray();
        out.write(bytes, 0, bytes.length);
    }

    public void writeTag(int tag, FieldEncoding encoding) {
        writeVarint64(((long) tag << 3) | encoding.value);
    }

    public void writeVarint64(long value) {
        while ((value & ~0x7FL) != 0) {
            out.write((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
    }

    public void writeFixed32(int value) {
        for (int i = 0; i < 4; i++) {
            out.write((value >>> (8 * i)) & 0xFF);
        }
    }

    public void writeFixed64(long value) {
        for (int i = 0; i < 8; i++) {
            out.write((int) ((value >>> (8 * i)) & 0xFF));
        }
    }

    static int varintSize(long value) {
        int size = 1;
        while ((value & ~0x7FL) != 0) {
            size++;
            value >>>= 7;
        }
        return size;
    }
}
