package unnamed;

/** A serializer of one type: writes it (serialize), reads it (deserialize), described by getDescriptor. */
public interface KSerializer extends ReadWriteSerializer {
}
