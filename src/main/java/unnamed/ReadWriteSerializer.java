package unnamed;

/** A serializer that both reads (deserialize) and writes (serialize) the values its descriptor describes. */
public interface ReadWriteSerializer extends SerializationStrategy {
}
