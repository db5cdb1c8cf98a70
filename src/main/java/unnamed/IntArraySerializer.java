/*
 * Serializes int arrays element by element with the int serializer and decodes into an
 * IntArrayBuilder that grows as elements arrive. toBuilder starts a builder from an existing
 * array, readElement appends one decoded int, and writeContent encodes the first i elements.
 */
package unnamed;

public final class IntArraySerializer extends ArraySerializerBase {
    public static final IntArraySerializer INSTANCE = new IntArraySerializer(IntSerializer.instance);

    public IntArraySerializer(KSerializer kSerializer) {
        super(kSerializer);
    }

    @Override
    public final int collectionSize(Object obj) {
        int[] array = (int[]) obj;
        array.getClass();
        return array.length;
    }

    @Override
    public final void readElement(CompositeDecoder decoder, int i, Object obj) {
        IntArrayBuilder builder = (IntArrayBuilder) obj;
        builder.getClass();
        int value = decoder.decodeIntElement(descriptor, i);
        ArrayBuilderBase.ensureCapacityDefault(builder);
        // Capacity is ensured first so the write at size stays in bounds; size then moves past the
        // new element.
        builder.buffer[builder.size++] = value;
    }

    @Override
    public final Object toBuilder(Object obj) {
        int[] array = (int[]) obj;
        array.getClass();
        IntArrayBuilder builder = new IntArrayBuilder();
        // The builder takes the given array itself, not a copy, with size set to its full length.
        builder.buffer = array;
        builder.size = array.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final Object empty() {
        return new int[0];
    }

    @Override
    public final void writeContent(CompositeEncoder encoder, Object obj, int i) {
        int[] array = (int[]) obj;
        encoder.getClass();
        array.getClass();
        // Only the first i entries are written, i being the size the caller passes.
        for (int i2 = 0; i2 < i; i2++) {
            encoder.encodeIntElement(descriptor, i2, array[i2]);
        }
    }

}
