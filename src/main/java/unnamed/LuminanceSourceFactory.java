/*
 * Function reference to the QrCodeDecoder constructor: invoking it with a LuminanceFrame builds a
 * new decoder, and FACTORY is the one shared instance.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class LuminanceSourceFactory extends FunctionReferenceImpl implements Function1 {
    /**
     * The arity and descriptor describe the reference for Kotlin reflection and equality; invoke
     * does not read them.
     */
    public static final LuminanceSourceFactory FACTORY = new LuminanceSourceFactory(1, QrCodeDecoder.class, "<init>", "<init>(Lcom/google/zxing/LuminanceSource;)V", 0);

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return new QrCodeDecoder((LuminanceFrame) obj);
    }

    public LuminanceSourceFactory(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
