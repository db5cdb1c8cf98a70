/*
 * Serializes a ByteArrayHolder's bytes element by element through the ArraySerializerBase hooks.
 * sizeOf and writeContent handle encoding, while decoding appends each byte to a k23 builder that
 * toBuilder seeds from existing bytes and empty starts as a zero-length holder.
 */
package unnamed;

public final class ByteArrayHolderSerializer extends ArraySerializerBase {
    public static final ByteArrayHolderSerializer INSTANCE = new ByteArrayHolderSerializer(m23.a);

    @Override
    public final int sizeOf(final Object o) {
        final byte[] content = ((ByteArrayHolder) o).bytes;
        return content.length;
    }

    @Override
    public final void readElement(final CompositeDecoder decoder, final int index, final Object builder) {
        final k23 builderF = (k23) builder;
        builderF.getClass();
        final byte value = decoder.decodeInlineElement(descriptor, index).decodeByte();
        // ensureRoom runs before the store so that index b is inside a; b then counts the bytes
        // written so far and moves one forward per element.
        ArrayBuilderSupport.ensureRoom(builderF);
        builderF.a[builderF.b++] = value;
    }

    @Override
    public final Object toBuilder(Object o) {
        final byte[] storage = ((ByteArrayHolder) o).bytes;
        final k23 builder = new k23();
        // The builder starts holding the existing array with b at its length, e.g. a 3-byte holder
        // gives b = 3, so decoded bytes are appended after the current content.
        builder.a = storage;
        builder.b = storage.length;
        builder.b(10);
        return builder;
    }

    @Override
    public final Object empty() {
        final byte[] empty = new byte[0];
        return new ByteArrayHolder(empty);
    }

    @Override
    public final void writeContent(final CompositeEncoder encoder, final Object o, final int size) {
        final byte[] content = ((ByteArrayHolder) o).bytes;
        encoder.getClass();
        // Writes indices 0 to size - 1 in order, each as one inline byte element of descriptor.
        for (int i = 0; i < size; i++) {
            encoder.encodeInlineElement(descriptor, i).encodeByte(content[i]);
        }
    }

    public ByteArrayHolderSerializer(ReadWriteSerializer primitiveSerializer) {
        super(primitiveSerializer);
    }
}
