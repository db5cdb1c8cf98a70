// Stand-in for the ad SDK's bundled Wire protobuf runtime: encodes and decodes one type in protobuf wire format,
// with the scalar adapters the messages use.
package com.obbezo.wire;

import com.obbezo.wire.okio.ByteString;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.ProtocolException;
import java.util.function.ToIntFunction;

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

    private interface Writer<E> {
        void write(ProtoWriter writer, E value) throws IOException;
    }

    private interface Reader<E> {
        E read(ProtoReader reader) throws IOException;
    }

    /** A scalar adapter from its size, write and read steps. */
    private static <E> ProtoAdapter<E> scalar(FieldEncoding encoding, Class<E> type, ToIntFunction<E> size, Writer<E> writer, Reader<E> reader) {
        return new ProtoAdapter<E>(encoding, type) {
            @Override
            public int encodedSize(E value) {
                return size.applyAsInt(value);
            }

            @Override
            public void encode(ProtoWriter protoWriter, E value) throws IOException {
                writer.write(protoWriter, value);
            }

            @Override
            public E decode(ProtoReader protoReader) throws IOException {
                return reader.read(protoReader);
            }
        };
    }

    /**
     * Only BOOL, UINT64, FIXED32, FIXED64 and BYTES exist in this stub; Wire's ProtoAdapter also
     * has others, such as INT32 and STRING.
     */
    public static final ProtoAdapter<Boolean> BOOL = scalar(FieldEncoding.VARINT, Boolean.class, value -> 1,
            (writer, value) -> writer.writeVarint64(value ? 1 : 0), reader -> {
                long value = reader.readVarint64();
                if (value == 0) return Boolean.FALSE;
                if (value == 1) return Boolean.TRUE;
                throw new ProtocolException("invalid boolean value " + value);
            });

    public static final ProtoAdapter<Long> UINT64 = scalar(FieldEncoding.VARINT, Long.class, ProtoWriter::varintSize,
            ProtoWriter::writeVarint64, ProtoReader::readVarint64);

    public static final ProtoAdapter<Integer> FIXED32 = scalar(FieldEncoding.FIXED32, Integer.class, value -> 4,
            ProtoWriter::writeFixed32, ProtoReader::readFixed32);

    public static final ProtoAdapter<Long> FIXED64 = scalar(FieldEncoding.FIXED64, Long.class, value -> 8,
            ProtoWriter::writeFixed64, ProtoReader::readFixed64);

    public static final ProtoAdapter<ByteString> BYTES = scalar(FieldEncoding.LENGTH_DELIMITED, ByteString.class, ByteString::size,
            ProtoWriter::writeBytes, reader -> {
                byte[] bytes = reader.readBytes();
                return ByteString.of(bytes, 0, bytes.length);
            });
}
