/*
 * Joins parts into Strings or StringBuilders in argument order, for toString and message text.
 * Most builder starters share the private five-part join; the append forms add to a caller's
 * builder, and the forms that return a String finish it. Besides joining, it sets a TBError's code
 * before its message is built, splices a head into a field list, mixes a double into a hash and
 * maps a 1-based token to an index.
 */
package unnamed;

import com.velrilio.sdk.base.TBError;

/**
 * String building for the toString and message code: joins parts in the order given; the
 * "append" forms add to a builder and the ones that return a String finish it.
 */
public final class StringHelper {
    private StringHelper() {
    }

    public static String concat(Object a, Object b, Object c) {
        // The leading empty string forces string concatenation from the left, so null parts show
        // as "null" rather than failing.
        return "" + a + b + c;
    }

    public static String concat(int value, String prefix) {
        // The prefix comes first although it is the second argument, e.g. (404, "code ") gives
        // "code 404".
        return prefix + value;
    }

    public static String concatTwo(Object a, Object b) {
        return "" + a + b;
    }

    public static String concatThree(Object a, Object b, Object c) {
        return "" + a + b + c;
    }

    public static String concat3(Object a, Object b, Object c) {
        return "" + a + b + c;
    }

    public static String concatFour(Object a, Object b, Object c, Object d) {
        return "" + a + b + c + d;
    }

    public static String appendIntToString(int value, String prefix) {
        return prefix + value;
    }

    public static StringBuilder newBuilderFrom(String start) {
        return new StringBuilder(start);
    }

    /**
     * Shared by the builder starters below; a null part is appended as "null".
     */
    private static StringBuilder five(Object a, Object b, Object c, Object d, Object e) {
        StringBuilder builder = new StringBuilder();
        builder.append(a).append(b).append(c).append(d).append(e);
        return builder;
    }

    public static StringBuilder newBuilderFour(Object a, Object b, Object c, Object d, Object e) {
        return five(a, b, c, d, e);
    }

    public static StringBuilder startBuilder(Object a, Object b, Object c) {
        StringBuilder builder = new StringBuilder();
        builder.append(a).append(b).append(c);
        return builder;
    }

    public static StringBuilder startBuilder(Object a, Object b, Object c, Object d, Object e) {
        return five(a, b, c, d, e);
    }

    public static StringBuilder builderOf(Object a, Object b, Object c, Object d, Object e) {
        return five(a, b, c, d, e);
    }

    public static StringBuilder builder(Object a, Object b, Object c, Object d, Object e) {
        return five(a, b, c, d, e);
    }

    public static StringBuilder newBuilder(Object a, Object b, Object c, Object d, Object e) {
        return five(a, b, c, d, e);
    }

    public static StringBuilder concatToBuilder(Object a, Object b, Object c, Object d, Object e) {
        return five(a, b, c, d, e);
    }

    /** The number goes between the fourth and the last part: a, b, c, number, d. */
    public static StringBuilder newBuilderWithCode(int number, Object a, Object b, Object c, Object d) {
        // e.g. (3, "Item(", "a", ", idx=", ")") gives "Item(a, idx=3)".
        return five(a, b, c, number, d);
    }

    public static StringBuilder builderWithIndex(int index, Object a, Object b, Object c, Object d) {
        return five(a, b, c, index, d);
    }

    /** Sets the error's internal code and starts an empty builder for its new message. */
    public static StringBuilder setErrorCodeAndNewBuilder(TBError error, int internalCode) {
        // Changes the passed error first; the returned builder starts empty and is not tied to the
        // error.
        error.setInternalCode(internalCode);
        return new StringBuilder();
    }

    public static void appendBoolPairs(StringBuilder sb, boolean a, String b, boolean c, String d) {
        // Booleans append as "true" or "false", and the builder is left open for more fields.
        sb.append(a).append(b).append(c).append(d);
    }

    public static void appendFlags(StringBuilder sb, boolean a, String b, boolean c, String d) {
        sb.append(a).append(b).append(c).append(d);
    }

    public static void appendFour(StringBuilder sb, boolean a, String b, boolean c, String d) {
        sb.append(a).append(b).append(c).append(d);
    }

    public static void appendIntegerPair(StringBuilder sb, int a, String b, int c, String d) {
        // Ints append in decimal, e.g. (1, ", y=", 2, ")") adds "1, y=2)".
        sb.append(a).append(b).append(c).append(d);
    }

    public static void appendIntegers(StringBuilder sb, int a, String b, int c, String d) {
        sb.append(a).append(b).append(c).append(d);
    }

    public static void appendThreeStrings(StringBuilder sb, Object a, Object b, Object c) {
        sb.append(a).append(b).append(c);
    }

    public static String appendTwoStrings(StringBuilder sb, Object a, Object b) {
        // The result is everything appended to the builder so far, not just these two parts.
        return sb.append(a).append(b).toString();
    }

    public static String appendTail(StringBuilder sb, Object a, Object b) {
        return sb.append(a).append(b).toString();
    }

    public static String appendAndBuild(StringBuilder sb, Object a, Object b) {
        return sb.append(a).append(b).toString();
    }

    public static String appendAndBuild(StringBuilder sb, Object a, Object b, Object c, Object d) {
        return sb.append(a).append(b).append(c).append(d).toString();
    }

    public static String appendFourStrings(StringBuilder sb, Object a, Object b, Object c, Object d) {
        return sb.append(a).append(b).append(c).append(d).toString();
    }

    public static String appendAll(StringBuilder sb, Object a, Object b, Object c, Object d) {
        return sb.append(a).append(b).append(c).append(d).toString();
    }

    public static String finish(StringBuilder sb, Object value, String end) {
        return sb.append(value).append(end).toString();
    }

    public static String finish(StringBuilder sb, String end, boolean value) {
        // The value is appended before end even though end comes first in the parameters, e.g.
        // (sb, ")", true) adds "true)".
        return sb.append(value).append(end).toString();
    }

    public static String appendBoolAndString(StringBuilder sb, String end, boolean value) {
        return sb.append(value).append(end).toString();
    }

    public static String appendIntAndString(StringBuilder sb, int value, String end) {
        return sb.append(value).append(end).toString();
    }

    public static String appendLongThenString(long value, String end, StringBuilder sb) {
        // Here the builder is the last argument; the long still goes before the text.
        return sb.append(value).append(end).toString();
    }

    public static String appendThrowableMessage(Throwable throwable, StringBuilder sb) {
        // A throwable without a message appends "null", as StringBuilder.append(String) does for
        // null.
        return sb.append(throwable.getMessage()).toString();
    }

    /** Replaces the first characters (the leading ", " of the fields) with the head and closes. */
    public static String replaceAndAppendChar(int start, StringBuilder sb, String head, int end, char close) {
        // Replaces the chars from start up to end (exclusive) with head, then closes, e.g. ", a=1,
        // b=2" with 0, "P(", 2, ')' becomes "P(a=1, b=2)". StringBuilder.replace throws when start
        // is negative, past the length or above end.
        return sb.replace(start, end, head).append(close).toString();
    }

    public static boolean isBlank(CharSequence text) {
        // Not null-safe: a null text throws, because StringUtils.isBlank reads its length.
        return StringUtils.isBlank(text);
    }

    public static int hashScaled(int hash, double value, int factor) {
        // The int arithmetic wraps on overflow, as hashCode steps do, e.g. (1, 0.0, 31) gives 31
        // because Double.hashCode(0.0) is 0.
        return (hash + Double.hashCode(value)) * factor;
    }

    /** Turns a 1-based token code into its 0-based index; 0 means no token. */
    public static int decrementChecked(int token) {
        // A zero token throws the NullPointerException that throw null raises; any other token
        // moves down by one, e.g. 3 gives 2.
        if (token == 0) {
            throw null;
        }
        return token - 1;
    }
}
