package unnamed;

/** The writing half of a serializer: writes a value through the encoder. */
public interface SerializationStrategy extends ValueSerializer {
    void serialize(SerialEncoder encoder, Object value);
}
