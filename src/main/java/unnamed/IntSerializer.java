/*
 * Serializes Kotlin Int values through one shared instance whose descriptor is the primitive INT
 * kind named "kotlin.Int". Encoding accepts any Number and writes its int value, and decoding
 * reads an int and boxes it.
 */
package unnamed;

import kotlinx.serialization.descriptors.PrimitiveKind;

public final class IntSerializer implements KSerializer {
    public static final IntSerializer instance = new IntSerializer();

    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Int", PrimitiveKind.INT.INSTANCE);

    @Override
    public final void serialize(SerialEncoder encoder, Object obj) {
        // Other Number types are narrowed, e.g. a Long of 5000000000 is written as 705032704.
        encoder.encodeInt(((Number) obj).intValue());
    }

    @Override
    public final Object deserialize(Decoder2 decoder) {
        decoder.getClass();
        return Integer.valueOf(decoder.decodeInt());
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

}
