/*
 * Serializes double[] values element by element through the array-serializer base, using
 * DoublePrimitiveSerializer for each element. Decoding wraps the starting array in a growable
 * DoubleArrayList and appends each decoded element at the builder's position. Encoding writes the
 * first i elements by index.
 */
package unnamed;

public final class DoubleArraySerializer extends ArraySerializerBase {
    public static final DoubleArraySerializer INSTANCE = new DoubleArraySerializer(DoublePrimitiveSerializer.INSTANCE);

    @Override
    public final int collectionSize(Object obj) {
        double[] values = (double[]) obj;
        values.getClass();
        return values.length;
    }

    @Override
    public final void readElement(StructureDecoder structureDecoder, int i, Object obj) {
        DoubleArrayList builder = (DoubleArrayList) obj;
        builder.getClass();
        double decodeDoubleElement = structureDecoder.decodeDoubleElement(this.descriptor, i);
        // Capacity is ensured before the write, so position never indexes past the end of buffer.
        DoubleList.ensureCapacity(builder);
        double[] values = builder.buffer;
        int index = builder.position;
        builder.position = index + 1;
        values[index] = decodeDoubleElement;
    }

    @Override
    public final Object toBuilder(Object obj) {
        double[] values = (double[]) obj;
        values.getClass();
        DoubleArrayList builder = new DoubleArrayList();
        // The builder starts on the passed array with position at its end, so decoded elements are
        // appended after the existing ones.
        builder.buffer = values;
        builder.position = values.length;
        builder.reserve(10);
        return builder;
    }

    @Override
    public final Object emptyCollection() {
        return new double[0];
    }

    @Override
    public final void writeContent(StructureEncoder structureEncoder, Object obj, int i) {
        double[] values = (double[]) obj;
        structureEncoder.getClass();
        values.getClass();
        int index = 0;
        // i is the number of elements to write and must not exceed values.length.
        while (index < i) {
            structureEncoder.encodeDoubleElement(this.descriptor, index, values[index]);
            index++;
        }
    }

    public DoubleArraySerializer(ValueSerializer valueSerializer) {
        super(valueSerializer);
    }
}
