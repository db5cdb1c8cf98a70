// Stand-in for the ad SDK's bundled Wire protobuf runtime: encodes and decodes one type in protobuf wire format,
// with the scalar adapters the messages use.
package com.obbezo.wire;

import com.obbezo.wire.okio.ByteString;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.ProtocolException;

public abstract class ProtoAdapter<E> {
    private final FieldEncoding fieldEncoding;
    final Class<?> javaType;

    public ProtoAdapter(FieldEncoding fieldEncoding, Class<?> javaType) {
        this.fieldEncoding = fieldEncoding;
        this.javaType = javaType;
    }

    public abstract int encodedSize(E value);

    public abstract void encode(ProtoWriter writer, E value) throws IOException;

    public abstract E decode(ProtoReader reader) throws IOException;

    public E redact(E value) {
        throw new UnsupportedOperationException();
    }

    public int encodedSizeWithTag(int tag, E value) {
        if (value == null) {
            return 0;
        }
        int size = encodedSize(value);
        if (fieldEncoding == FieldEncoding.LENGTH_DELIMITED) {
            size += ProtoWriter.varintSize(size);
        }
        return size + ProtoWriter.varintSize((long) tag << 3);
    }

    public void encodeWithTag(ProtoWriter writer, int tag, E value) throws IOException {
        if (value == null) {
            return;
        }
        writer.writeTag(tag, fieldEncoding);
        if (fieldEncoding == FieldEncoding.LENGTH_DELIMITED) {
            writer.writeVarint64(encodedSize(value));
        }
        encode(writer, value);
    }

    public final byte[] encode(E value) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            encode(new ProtoWriter(out), value);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return out.toByteArray();
    }

    public final E decode(byte[] bytes) throws IOException {
        return decode(new ProtoReader(bytes));
    }

    public static final ProtoAdapter<Boolean> BOOL = new ProtoAdapter<Boolean>(FieldEncoding.VARINT, Boolean.class) {
        @Override
        public int encodedSize(Boolean value) {
            return 1;
        }

        @Override
        public void encode(ProtoWriter writer, Boolean value) {
            writer.writeVarint64(value ? 1 : 0);
        }

        @Override
        public Boolean decode(ProtoReader reader) throws IOException {
            long value = reader.readVarint64();
            if (value == 0) return Boolean.FALSE;
            if (value == 1) return Boolean.TRUE;
            throw new ProtocolException("invalid boolean value " + value);
        }
    };

    public static final ProtoAdapter<Long> UINT64 = new ProtoAdapter<Long>(FieldEncoding.VARINT, Long.class) {
        @Override
        public int encodedSize(Long value) {
            return ProtoWriter.varintSize(value);
        }

        @Override
        public void encode(ProtoWriter writer, Long value) {
            writer.writeVarint64(value);
        }

        @Override
        public Long decode(ProtoReader reader) throws IOException {
            return reader.readVarint64();
        }
    };

    public static final ProtoAdapter<Integer> FIXED32 = new ProtoAdapter<Integer>(FieldEncoding.FIXED32, Integer.class) {
        @Override
        public int encodedSize(Integer value) {
            return 4;
        }

        @Override
        public void encode(ProtoWriter writer, Integer value) {
            writer.writeFixed32(value);
        }

        @Override
        public Integer decode(ProtoReader reader) throws IOException {
            return reader.readFixed32();
        }
    };

    public static final ProtoAdapter<Long> FIXED64 = new ProtoAdapter<Long>(FieldEncoding.FIXED64, Long.class) {
        @Override
        public int encodedSize(Long value) {
            return 8;
        }

        @Override
        public void encode(ProtoWriter writer, Long value) {
            writer.writeFixed64(value);
        }

        @Override
        public Long decode(ProtoReader reader) throws IOException {
            return reader.readFixed64();
        }
    };

    public static final ProtoAdapter<ByteString> BYTES = new ProtoAdapter<ByteString>(FieldEncoding.LENGTH_DELIMITED, ByteString.class) {
        @Override
        public int encodedSize(ByteString value) {
            return value.size();
        }

        @Override
        public void encode(ProtoWriter writer, ByteString value) {
            writer.writeBytes(value);
        }

        @Override
        public ByteString decode(ProtoReader reader) throws IOException {
            byte[] bytes = reader.readBytes();
            return ByteString.of(bytes, 0, bytes.length);
        }
    };
}
