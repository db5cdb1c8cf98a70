/*
 * Serializes UnsignedShort as an inline value over a plain short, using a descriptor named
 * kotlin.UShort that wraps ShortSerializer.
 */
package unnamed;

public final class UShortSerializer implements KSerializer {
   public static final UShortSerializer INSTANCE = new UShortSerializer();
   public static final PrimitiveDescriptor descriptor = InlineDescriptors.create("kotlin.UShort", ShortSerializer.INSTANCE);

   @Override
   public final Object deserialize(Decoder2 decoder) {
      decoder.getClass();
      // Decoding and encoding both go through the inline descriptor, so the wire form is the same
      // as a short and all 16 bits are kept as they are.
      short value = decoder.decodeInline(descriptor).decodeShort();
      return new UnsignedShort(value);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(SerialEncoder encoder, Object value) {
      // Any value that is not an UnsignedShort fails this cast with ClassCastException.
      short shortValue = ((UnsignedShort)value).value;
      encoder.encodeInline(descriptor).encodeShort(shortValue);
   }
}
