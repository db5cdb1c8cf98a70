/*
 * Serializer for Kotlin Char that boxes and unboxes between Character and the encoder's char, and
 * describes itself with one shared CHAR primitive descriptor named "kotlin.Char".
 */
package unnamed;

import kotlinx.serialization.descriptors.PrimitiveKind;

public final class CharSerializer implements KSerializer {
    public static final CharSerializer INSTANCE = new CharSerializer();
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Char", PrimitiveKind.CHAR.INSTANCE);

    @Override
    public ValueNode getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(SerialEncoder serialEncoder, Object value) {
        // A value that is not a Character fails here with ClassCastException.
        char charValue = ((Character) value).charValue();
        serialEncoder.encodeChar(charValue);
    }

    @Override
    public Object deserialize(Decoder2 decoder2) {
        return Character.valueOf(decoder2.decodeChar());
    }
}
