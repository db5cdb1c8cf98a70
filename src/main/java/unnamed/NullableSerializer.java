/*
 * Makes a wrapped serializer accept null. Writing emits a not-null mark followed by the delegate's
 * encoding, or an explicit null. Reading checks the mark first and then either delegates or
 * decodes null. The descriptor wraps the delegate's descriptor once at construction. Two wrappers
 * are equal, with equal hashes, exactly when their delegates are equal.
 */
package unnamed;

public final class NullableSerializer implements ReadWriteSerializer {
    public final ReadWriteSerializer serializer;
    public final NullableDescriptor descriptor;

    public NullableSerializer(ReadWriteSerializer serializer) {
        this.serializer = serializer;
        this.descriptor = new NullableDescriptor(serializer.getDescriptor());
    }

    @Override
    public final Object deserialize(Decoder2 decoder) {
        // The mark must be read before the value, mirroring serialize, which writes it first.
        if (decoder.decodeNotNullMark()) {
            return decoder.decodeSerializableValue((ValueSerializer) this.serializer);
        }
        return decoder.decodeNull();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact-class check keeps equals symmetric and consistent with hashCode, which uses
        // only the delegate.
        if (obj == null || NullableSerializer.class != obj.getClass()) {
            return false;
        }
        NullableSerializer that = (NullableSerializer) obj;
        return this.serializer.equals(that.serializer);
    }

    @Override
    public final ValueNode getDescriptor() {
        return this.descriptor;
    }

    @Override
    public final int hashCode() {
        return this.serializer.hashCode();
    }

    @Override
    public final void serialize(SerialEncoder encoder, Object value) {
        if (value != null) {
            encoder.encodeNotNullMark();
            encoder.encodeSerializableValue((SerializationStrategy) this.serializer, value);
            return;
        }
        encoder.encodeNull();
    }
}
