package unnamed;

/**
 * Static helpers that several parts share: the mobile number check of the login screens and the
 * sample size of animated image decoding.
 */
public class PhoneValidator {

    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean isValid(String mobile) {
        return mobile != null && mobile.matches("1\\d{10}");
    }

    /**
     * The power-of-two sample size that scales the source down to no less than the target size,
     * at least 1.
     */
    public static int computeSampleSize(int sourceWidth, int sourceHeight, int targetWidth, int targetHeight) {
        int exact = Math.min(sourceHeight / targetHeight, sourceWidth / targetWidth);
        int powerOfTwo = exact == 0 ? 0 : Integer.highestOneBit(exact);
        return Math.max(1, powerOfTwo);
    }
}
