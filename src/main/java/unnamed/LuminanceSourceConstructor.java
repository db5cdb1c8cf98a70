/*
 * Singleton function reference to the AdaptiveBinarizer constructor: invoke casts its argument to
 * LuminanceFrame and returns a new binarizer over it, so the constructor can be passed wherever a
 * Function1 is expected.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class LuminanceSourceConstructor extends FunctionReferenceImpl implements Function1 {
    public static final LuminanceSourceConstructor INSTANCE;

    static {
        INSTANCE = new LuminanceSourceConstructor(1, AdaptiveBinarizer.class, "<init>", "<init>(Lcom/google/zxing/LuminanceSource;)V", 0);
    }

    public LuminanceSourceConstructor(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj) {
        LuminanceFrame p0 = (LuminanceFrame) obj;
        return new AdaptiveBinarizer(p0);
    }
}
