/*
 * Kotlin one-argument function reference to the QrCodeDecoder constructor, so code that expects a
 * function can build a decoder from a frame.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class DecoderFactoryRef extends FunctionReferenceImpl implements Function1 {
    /**
     * The arity 1 and the name and descriptor strings go to the base as reference metadata; invoke
     * itself does not read them.
     */
    public static final DecoderFactoryRef CONSTRUCTOR_REF = new DecoderFactoryRef(1, QrCodeDecoder.class, "<init>", "<init>(Lcom/google/zxing/LuminanceSource;)V", 0);

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        LuminanceFrame luminanceFrame = (LuminanceFrame) obj;
        return new QrCodeDecoder(luminanceFrame);
    }

    public DecoderFactoryRef(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
