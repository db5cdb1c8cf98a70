// Stand-in for the ad SDK's bundled Wire protobuf runtime: a message with the unknown fields it keeps, and its
// builder, which collects unknown fields in wire format.
package com.obbezo.wire;

import com.obbezo.wire.okio.ByteString;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Serializable;

/**
 * Unlike Wire's Message, whose writeReplace serializes a message as its encoded bytes, this stub
 * has no writeReplace, so Java serialization leaves out the transient adapter and unknown fields.
 */
public abstract class Message<M extends Message<M, B>, B extends Message.Builder<M, B>> implements Serializable {
    private final transient ProtoAdapter<M> adapter;
    private final transient ByteString unknownFields;
    protected transient int hashCode = 0;

    protected Message(ProtoAdapter<M> adapter, ByteString unknownFields) {
        this.adapter = adapter;
        this.unknownFields = unknownFields;
    }

    public final ByteString unknownFields() {
        return unknownFields;
    }

    public final ProtoAdapter<M> adapter() {
        return adapter;
    }

    @SuppressWarnings("unchecked")
    public final byte[] encode() {
        return adapter.encode((M) this);
    }

    public abstract B newBuilder();

    public abstract static class Builder<M extends Message<M, B>, B extends Builder<M, B>> {
        private ByteArrayOutputStream unknownFieldsBuffer;

        protected Builder() {
        }

        private ByteArrayOutputStream buffer() {
            if (unknownFieldsBuffer == null) {
                unknownFieldsBuffer = new ByteArrayOutputStream();
            }
            return unknownFieldsBuffer;
        }

        public final Builder<M, B> addUnknownFields(ByteString fields) {
            if (fields.size() > 0) {
                new ProtoWriter(buffer()).writeBytes(fields);
            }
            return this;
        }

        @SuppressWarnings("unchecked")
        public final Builder<M, B> addUnknownField(int tag, FieldEncoding encoding, Object value) {
            try {
                ((ProtoAdapter<Object>) encoding.rawProtoAdapter()).encodeWithTag(new ProtoWriter(buffer()), tag, value);
            } catch (IOException e) {
                throw new AssertionError(e);
            }
            return this;
        }

        public final Builder<M, B> clearUnknownFields() {
            unknownFieldsBuffer = null;
            return this;
        }

        public final ByteString buildUnknownFields() {
            if (unknownFieldsBuffer == null) {
                return ByteString.EMPTY;
            }
            byte[] bytes = unknownFieldsBuffer.toByteArray();
            return ByteString.of(bytes, 0, bytes.length);
        }

        public abstract M build();
    }
}
