package unnamed;

/** Writes the elements of one structure or collection, element by element. */
public interface CompositeEncoder {
    void encodeIntElement(ValueNode descriptor, int index, int value);

    void encodeShortElement(ValueNode descriptor, int index, short value);

    SerialEncoder encodeInlineElement(ValueNode descriptor, int index);

    void encodeSerializableElement(ValueNode descriptor, int index, SerializationStrategy serializer, Object value);

    void endStructure(ValueNode descriptor);
}
