/*
 * Builds a map from class references to serializers once, at class load, for strings, primitives
 * and their arrays, the unsigned wrappers, Unit and Void. A few further types are added only if
 * their classes can be loaded: a NoClassDefFoundError drops that one entry, and the build goes on.
 * The finished map is exposed as SERIALIZERS.
 */
package unnamed;


import kotlin.Unit;
public abstract class TypeSerializerMap {
   public static final SerializerMapBuilder SERIALIZERS;

   static {
      SerializerMapBuilder builder = new SerializerMapBuilder();
      // Entries such as Character.TYPE use primitive class objects, so they are separate keys from
      // the boxed classes.
      builder.put(ClassReferences.get(String.class), StringSerializer.INSTANCE);
      builder.put(ClassReferences.get(Character.TYPE), CharSerializer.INSTANCE);
      builder.put(ClassReferences.get(char[].class), CharArraySerializer.INSTANCE);
      builder.put(ClassReferences.get(Double.TYPE), DoubleSerializer.INSTANCE);
      builder.put(ClassReferences.get(double[].class), DoubleArraySerializer.INSTANCE);
      builder.put(ClassReferences.get(Float.TYPE), FloatSerializer.INSTANCE);
      builder.put(ClassReferences.get(float[].class), FloatArraySerializer.INSTANCE);
      builder.put(ClassReferences.get(Long.TYPE), LongSerializer.INSTANCE);
      builder.put(ClassReferences.get(long[].class), LongArraySerializer.INSTANCE);
      builder.put(ClassReferences.get(UnsignedLong.class), UnsignedLongSerializer.INSTANCE);
      builder.put(ClassReferences.get(Integer.TYPE), IntSerializer.INSTANCE);
      builder.put(ClassReferences.get(int[].class), IntArraySerializer.INSTANCE);
      builder.put(ClassReferences.get(UnsignedInt.class), UnsignedIntSerializer.INSTANCE);
      builder.put(ClassReferences.get(Short.TYPE), ShortSerializer.INSTANCE);
      builder.put(ClassReferences.get(short[].class), ShortArraySerializer.INSTANCE);
      builder.put(ClassReferences.get(UnsignedShort.class), UShortSerializer.INSTANCE);
      builder.put(ClassReferences.get(Byte.TYPE), ByteSerializer.INSTANCE);
      builder.put(ClassReferences.get(byte[].class), ByteArrayCoder.INSTANCE);
      builder.put(ClassReferences.get(UnsignedByte.class), UnsignedByteSerializer.INSTANCE);
      builder.put(ClassReferences.get(Boolean.TYPE), BooleanSerializer.INSTANCE);
      builder.put(ClassReferences.get(boolean[].class), BooleanArraySerializer.INSTANCE);
      builder.put(ClassReferences.get(Unit.class), SerializerDelegate.INSTANCE);
      builder.put(ClassReferences.get(Void.class), NothingSerializer.INSTANCE);

      // Optional types are skipped when their classes are missing at runtime.
      try {
         ClassReference durationClass = ClassReferences.get(Duration2.class);
         // Reading Duration2.cache makes that class load inside the try block, so a missing class
         // is caught here rather than when the map is used.
         SdkBridge durationCache = Duration2.cache;
         builder.put(durationClass, DurationSerializer.INSTANCE);
      } catch (NoClassDefFoundError e) {
      }

      try {
         builder.put(ClassReferences.get(UIntArray.class), UIntArraySerializer.INSTANCE);
      } catch (NoClassDefFoundError e) {
      }

      try {
         builder.put(ClassReferences.get(IntList.class), IntListSerializer.INSTANCE);
      } catch (NoClassDefFoundError e) {
      }

      try {
         builder.put(ClassReferences.get(ShortArrayList.class), ShortArrayCoder.INSTANCE);
      } catch (NoClassDefFoundError e) {
      }

      try {
         builder.put(ClassReferences.get(ByteArrayList.class), ByteArraySerializer.INSTANCE);
      } catch (NoClassDefFoundError e) {
      }

      try {
         builder.put(ClassReferences.get(UuidValue.class), UuidSerializer.INSTANCE);
      } catch (NoClassDefFoundError e) {
      }

      // Built only after every put has run, so the map holds just the entries whose classes
      // loaded.
      SERIALIZERS = builder.build();
   }
}
