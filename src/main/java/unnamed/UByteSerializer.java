/*
 * Serializes unsigned byte values as a single byte inside an inline descriptor named kotlin.UByte,
 * the same descriptor used for both directions.
 */
package unnamed;

public final class UByteSerializer implements KSerializer {
    public static final UByteSerializer INSTANCE = new UByteSerializer();
    public static final InlineDescriptor descriptor = AudioPlayerHolder.createInlineDescriptor("kotlin.UByte", BuiltinSerializers.INSTANCE);

    @Override
    public final Object deserialize(Decoder2 decoder) {
        // getClass() throws NullPointerException for a null decoder before any decoding starts.
        decoder.getClass();
        return new UnsignedByte(decoder.decodeInline(descriptor).decodeByte());
    }

    @Override
    public final ValueNode getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(SerialEncoder encoder, Object value) {
        // Only UnsignedByte values are accepted; anything else fails the cast.
        byte data = ((UnsignedByte) value).value;
        encoder.encodeInline(descriptor).encodeByte(data);
    }
}
