/*
 * Serializes Kotlin Double values as primitives through one shared instance and a descriptor named
 * "kotlin.Double". deserialize reads a double and boxes it, and serialize unboxes the value and
 * writes it as a double.
 */
package unnamed;

import kotlinx.serialization.descriptors.PrimitiveKind;

public final class DoubleSerializer implements KSerializer {
    public static final DoubleSerializer INSTANCE = new DoubleSerializer();
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Double", PrimitiveKind.DOUBLE.INSTANCE);

    @Override
    public Object deserialize(Decoder2 decoder) {
        return Double.valueOf(decoder.decodeDouble());
    }

    @Override
    public ValueNode getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(SerialEncoder encoder, Object value) {
        // Any Number is accepted, so an Integer 3 is written as 3.0.
        double doubleValue = ((Number) value).doubleValue();
        encoder.encodeDouble(doubleValue);
    }
}
