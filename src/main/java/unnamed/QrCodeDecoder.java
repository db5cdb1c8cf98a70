/*
 * Wraps a LuminanceFrame in zxing's global-histogram binarizer. When zxing asks it for a binarizer
 * over another source, it builds a new one of the same kind over that frame.
 */
package unnamed;

import com.google.zxing.Binarizer;
import com.google.zxing.LuminanceSource;
import com.google.zxing.common.GlobalHistogramBinarizer;

/** zxing's global-histogram binarizer over a LuminanceFrame; the QR reader's fallback binarizer. */
public class QrCodeDecoder extends GlobalHistogramBinarizer {
    public final LuminanceFrame source;

    public QrCodeDecoder(LuminanceFrame source) {
        super(source);
        this.source = source;
    }

    public QrCodeDecoder createBinarizer(LuminanceFrame luminanceFrame) {
        return new QrCodeDecoder(luminanceFrame);
    }

    @Override
    public final Binarizer createBinarizer(LuminanceSource luminanceSource) {
        // Only a LuminanceFrame is accepted. Any other LuminanceSource fails this cast with a
        // ClassCastException.
        return createBinarizer((LuminanceFrame) luminanceSource);
    }
}
