/*
 * Punycode helpers: the ACE prefix as UTF-8 bytes, bias adaptation and mapping from digits to
 * characters.
 */
package unnamed;

import okio.ByteString;

public abstract class Punycode {
    public static final ByteString acePrefix = ByteString.Companion.encodeUtf8("xn--");

    public static int adapt(int delta, int numPoints, boolean firstTime) {
        int k = 0;
        delta = firstTime ? delta / 700: delta / 2;

        // Example: adapt(1000, 2, false) halves to 500, adds 250 to get 750, and divides once to
        // 21 with k = 36. It returns 21*36/59 + 36 = 48. numPoints must be nonzero.
        for (delta += delta / numPoints; delta > 455; k += 36) {

            delta /= 35;
        }

        return delta * 36 / (delta + 38) + k;
    }

    /**
     * 0 to 25 map to 'a' to 'z' (97 onward); 26 to 35 map to '0' to '9', since 26 + 22 = 48.
     * Larger digits go to FullScreenLogMessage.raise.
     */
    public static int encodeDigit(int digit) {
        if (digit < 26) {
            return digit + 97;
        }
        if (digit < 36) {
            return digit + 22;
        }
        
        FullScreenLogMessage.raise(digit, "unexpected digit: ");
        return 0;
    }
}
