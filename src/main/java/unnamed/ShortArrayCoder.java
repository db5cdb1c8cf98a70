/*
 * Serializes UShortArray values element by element through inline element encoders and decoders,
 * with one shared INSTANCE built on UShortSerializer. Decoding goes through a ShortArrayBuilder:
 * copyBuilder seeds it from an existing array, decodeElement grows it and appends each decoded
 * short, and newEmpty gives the zero-length starting value.
 */
package unnamed;

public final class ShortArrayCoder extends ArraySerializerBase {

    public static final ShortArrayCoder INSTANCE;

    @Override
    public final int getSize(Object obj) {
        return ((UShortArray) obj).storage.length;
    }

    @Override
    public final void decodeElement(CompositeDecoder decoder, int i, Object obj) {
        ShortArrayBuilder builder = (ShortArrayBuilder) obj;
        builder.getClass();
        short value = decoder.decodeInlineElement(descriptor, i).decodeShort();
        ArrayBuilderSupport.ensureCapacity(builder);
        // The capacity check runs before the write so buffer has room at index count; count then
        // advances past the new value.
        builder.buffer[builder.count++] = value;
    }

    @Override
    public final Object copyBuilder(Object obj) {
        short[] values = ((UShortArray) obj).storage;
        ShortArrayBuilder builder = new ShortArrayBuilder();
        // The builder is given the stored array directly and count is set to its full length
        // before ensureCapacity(10) runs.
        builder.buffer = values;
        builder.count = values.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final Object newEmpty() {
        short[] values = new short[0];
        return new UShortArray(values);
    }

    @Override
    public final void encodeElements(CompositeEncoder compositeEncoder, Object obj, int i) {
        short[] values = ((UShortArray) obj).storage;
        compositeEncoder.getClass();
        // Only the first i elements are written; i comes from the caller, while getSize reports
        // the full storage length.
        for (int index = 0; index < i; index++) {
            compositeEncoder.encodeInlineElement(this.descriptor, index).encodeShort(values[index]);
        }
    }

    static {
        ShortArrayCoder shortArrayBuilder = new ShortArrayCoder(UShortSerializer.INSTANCE);
        INSTANCE = shortArrayBuilder;
    }

    public ShortArrayCoder(KSerializer kSerializer) {
        super(kSerializer);
    }
}
