/*
 * Every read names the structure's descriptor and the element's index. decodeInlineElement returns
 * a Decoder2 instead of a value, and decodeSerializableElement is handed a deserializer plus the
 * element's previous value.
 */
package unnamed;

/** Reads the elements of one structure or collection, element by element. */
public interface CompositeDecoder {
    boolean decodeSequentially();

    int decodeElementIndex(ValueNode descriptor);

    int decodeCollectionSize(ValueNode descriptor);

    int decodeIntElement(ValueNode descriptor, int index);

    short decodeShortElement(ValueNode descriptor, int index);

    Decoder2 decodeInlineElement(ValueNode descriptor, int index);

    Object decodeSerializableElement(ValueNode descriptor, int index, ValueSerializer deserializer, Object previousValue);

    void endStructure(ValueNode descriptor);
}
