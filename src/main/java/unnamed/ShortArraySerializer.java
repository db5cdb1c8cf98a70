/*
 * Serializes short arrays for the KSerializer framework, with each element handled by
 * ShortSerializer. Decoding fills a ShortArrayBuffer one element at a time, and encoding writes
 * elements by index. INSTANCE is the shared ready-made serializer.
 */
package unnamed;

public final class ShortArraySerializer extends ArraySerializerBase {
    public static final ShortArraySerializer INSTANCE;

    static {
        ShortArraySerializer shortArraySerializer = new ShortArraySerializer(ShortSerializer.INSTANCE);
        INSTANCE = shortArraySerializer;
    }

    public ShortArraySerializer(KSerializer element) {
        super(element);
    }

    @Override
    public final int getSize(Object obj) {
        short[] array = (short[]) obj;
        return array.length;
    }

    @Override
    public final void readElement(CompositeDecoder decoder, int index, Object builder) {
        ShortArrayBuffer builder2 = (ShortArrayBuffer) builder;
        short element = decoder.decodeShortElement(descriptor, index);
        ArrayBuilders.checkBuilder(builder2);
        short[] data = builder2.data;
        int i = builder2.size;
        builder2.size = i + 1;
        data[i] = element;
    }

    @Override
    public final Object toBuilder(Object collection) {
        short[] array = (short[]) collection;
        ShortArrayBuffer collectionBuilder = new ShortArrayBuffer();
        // The buffer starts from the given array with size equal to its length, then
        // ensureCapacity(10) is called.
        collectionBuilder.data = array;
        collectionBuilder.size = array.length;
        collectionBuilder.ensureCapacity(10);
        return collectionBuilder;
    }

    @Override
    public final Object emptyArray() {
        return new short[0];
    }

    @Override
    public final void writeContent(CompositeEncoder encoder, Object collection, int size) {
        short[] array = (short[]) collection;
        // Only the first size elements are written, each under its own index.
        for (int i = 0; i < size; i++) {
            encoder.encodeShortElement(descriptor, i, array[i]);
        }
    }
}
