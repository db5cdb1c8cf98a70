/*
 * Serializer for Kotlin's Nothing type: since Nothing has no values, serialize and deserialize
 * both always throw InvalidArgumentException, and only the descriptor is usable.
 */
package unnamed;

public final class NothingSerializer implements ValueSerializer {
    public static final NothingSerializer INSTANCE = new NothingSerializer();
    public static final NothingDescriptor descriptor = NothingDescriptor.INSTANCE;

    @Override
    public ValueNode getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(SerialEncoder serialEncoder, Object value) {
        throw new InvalidArgumentException("'kotlin.Nothing' cannot be serialized");
    }

    @Override
    public Object deserialize(Decoder2 decoder2) {
        throw new InvalidArgumentException("'kotlin.Nothing' does not have instances");
    }
}
