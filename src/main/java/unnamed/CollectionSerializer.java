/*
 * Base for serializers that read and write a whole collection through a per-element serializer,
 * leaving storage to subclasses. Decoding creates a builder, reads elements into it by index and
 * converts it with buildResult. Encoding writes collectionSize elements, taken in order from
 * iterator.
 */
package unnamed;

import java.util.Iterator;

abstract public class CollectionSerializer implements ReadWriteSerializer {

    public final ReadWriteSerializer elementSerializer;

    public CollectionSerializer(final ReadWriteSerializer elementSerializer) {
        super();
        this.elementSerializer = elementSerializer;
    }

    public abstract void allocate(final int size, final Object builder);

    @Override
    public Object deserialize(final Decoder2 decoder) {
        decoder.getClass();
        return readFrom(decoder);
    }

    /**
     * The builder's starting size is added to each decoded index. A builder already holding 2
     * items therefore places element 0 at index 2.
     */
    public final Object readFrom(final Decoder2 decoder2) {
        decoder2.getClass();
        final Object builder = createBuilder();
        final int builderSize = builderSize(builder);
        final kotlinx.serialization.encoding.CompositeDecoder beginStructure = decoder2.beginStructure(getDescriptor());
        // Without sequential decoding, indices come from the decoder until it returns -1. With it,
        // the size is read first and exactly that many elements follow in order.
        if (!beginStructure.decodeSequentially()) {
            while (true) {
                final int n = beginStructure.decodeElementIndex(getDescriptor());
                if (n == -1) {
                    break;
                }
                this.readElement(beginStructure, builderSize + n, builder);
            }
        }
        else {
            final int decodeCollectionSize = beginStructure.decodeCollectionSize(getDescriptor());
            // allocate runs before the sign check, so it receives the decoded size even when that
            // size is negative.
            this.allocate(decodeCollectionSize, builder);
            if (decodeCollectionSize >= 0) {
                for (int i = 0; i < decodeCollectionSize; ++i) {
                    this.readElement(beginStructure, builderSize + i, builder);
                }
            }
            else {
                // A negative size means the count is unknown, which the sequential path cannot
                // handle.
                Logger2.fail("Size must be known in advance when using READ_ALL");
            }
        }
        // The structure is closed before buildResult on both paths.
        beginStructure.endStructure(getDescriptor());
        return buildResult(builder);
    }

    public abstract Object createBuilder();

    public abstract int builderSize(final Object builder);

    public void readElement(final kotlinx.serialization.encoding.CompositeDecoder compositeDecoder, final int n, final Object o) {
        this.insertElement(n, o, compositeDecoder.decodeSerializableElement(this.getDescriptor(), n, (ValueSerializer)this.elementSerializer, null));
    }

    public abstract void insertElement(final int index, final Object builder, final Object element);

    @Override
    public void serialize(final SerialEncoder serialEncoder, final Object o) {
        final int collectionSize = this.collectionSize(o);
        final ValueNode descriptor = this.getDescriptor();
        final kotlinx.serialization.encoding.CompositeEncoder beginCollection = serialEncoder.beginCollection(descriptor, collectionSize);
        final Iterator iterator = this.iterator(o);
        // Exactly collectionSize elements are written, so the iterator must yield at least that
        // many items.
        for (int i = 0; i < collectionSize; ++i) {
            beginCollection.encodeSerializableElement(this.getDescriptor(), i, (SerializationStrategy)this.elementSerializer, iterator.next());
        }
        beginCollection.endStructure(descriptor);
    }

    public abstract Object toBuilder(final Object collection);

    public abstract int collectionSize(final Object collection);

    public abstract Object buildResult(final Object builder);

    public abstract Iterator iterator(final Object collection);
}
