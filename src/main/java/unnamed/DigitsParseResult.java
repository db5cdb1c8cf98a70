/*
 * Reads a run of ASCII decimal digits from a string and returns the value with the index just past
 * the last digit.
 */
package unnamed;

public final class DigitsParseResult {
    public final int endIndex;
    public final long value;

    public DigitsParseResult(long j, int i) {
        this.value = j;
        this.endIndex = i;
    }

    /**
     * Example: "ab123x" with pos 2 and length 6 gives value 123 and endIndex 5. It returns null
     * when pos is at or past length, when no digit is at pos, or when the value goes over
     * 2147483647. That check runs after each digit, so the long never overflows.
     */
    public static DigitsParseResult parseDigits(int pos, int length, String value) {
        if (pos >= length) {
            return null;
        }
        int index = pos;
        long result = 0L;
        while (index < length) {
            char ch = value.charAt(index);
            if (ch < '0' || ch > '9') {
                break;
            }
            int digit = ch - '0';
            result = (result * 10L) + digit;
            if (result > 2147483647L) {
                return null;
            }
            index++;
        }
        if (index == pos) {
            return null;
        }
        return new DigitsParseResult(result, index);
    }
}
