package unnamed;

import com.google.zxing.LuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import kotlin.jvm.functions.Function1;

/** Binarizes the inverted frame, so a light code on a dark ground reads like a dark one on a light ground. */
public final class LuminanceSourceInverter implements Function1 {
    public static final LuminanceSourceInverter INSTANCE = new LuminanceSourceInverter();

    private LuminanceSourceInverter() {
    }

    @Override
    public Object invoke(Object source) {
        return new HybridBinarizer(((LuminanceSource) source).invert());
    }
}
