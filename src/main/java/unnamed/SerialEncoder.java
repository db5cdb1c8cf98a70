/*
 * Contract for an encoder at the level of single values: primitives and strings have their own
 * typed encode methods, nulls are written through encodeNotNullMark and encodeNull, and structured
 * values open a CompositeEncoder through beginStructure or beginCollection.
 */
package unnamed;

public interface SerialEncoder {
   SerializerRegistry getSerializersModule();

   void encodeNotNullMark();

   void encodeNull();

   void encodeBoolean(boolean value);

   void encodeByte(byte value);

   void encodeShort(short value);

   void encodeInt(int value);

   void encodeLong(long value);

   void encodeFloat(float value);

   void encodeDouble(double value);

   void encodeChar(char value);

   void encodeString(String value);

   void encodeSerializableValue(ValueSerializer serializer, Object value);

   CompositeEncoder beginCollection(ValueNode descriptor, int collectionSize);

   CompositeEncoder beginStructure(ValueNode descriptor);

   SerialEncoder encodeInline(ValueNode descriptor);
}
