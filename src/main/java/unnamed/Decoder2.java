package unnamed;

/**
 * Reads one value at a time from an encoded source: primitives, strings, nulls, inline values and
 * serializable values. beginStructure hands back a CompositeDecoder for a nested descriptor.
 */
public interface Decoder2 {
    int decodeInt();

    CompositeDecoder beginStructure(ValueNode descriptor);

    boolean decodeBoolean();

    byte decodeByte();

    short decodeShort();

    long decodeLong();

    float decodeFloat();

    double decodeDouble();

    char decodeChar();

    String decodeString();

    Decoder2 decodeInline(ValueNode descriptor);

    boolean decodeNotNullMark();

    Object decodeSerializableValue(ValueSerializer deserializer);

    Void decodeNull();

}
