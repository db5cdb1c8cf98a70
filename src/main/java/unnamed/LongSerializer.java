/*
 * Converts Long values through the project's encoder and decoder. deserialize reads a long and
 * boxes it, and serialize accepts any Number and writes its longValue. One shared instance and a
 * primitive descriptor named kotlin.Long are exposed.
 */
package unnamed;

import kotlinx.serialization.descriptors.PrimitiveKind;

public final class LongSerializer implements KSerializer {

    public static final LongSerializer INSTANCE = new LongSerializer();

    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Long", PrimitiveKind.LONG.INSTANCE);

    @Override
    public final Object deserialize(Decoder2 decoder) {
        return Long.valueOf(decoder.decodeLong());
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(SerialEncoder encoder, Object value) {
        encoder.encodeLong(((Number) value).longValue());
    }
}
