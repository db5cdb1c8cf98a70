/*
 * Joins a few values into a String or a StringBuilder in the order given, for messages and
 * toString. Four three-part joins share one body, and the two builder forms differ in where the
 * number sits.
 */
package unnamed;

/** String joining for messages and toString. */
public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(Object a, Object b, Object c) {
        // The leading empty string makes the plus chain a string concatenation from the start, so
        // each part, null as "null", is turned into text rather than added.
        return "" + a + b + c;
    }

    public static String of(Object a, Object b, Object c) {
        return "" + a + b + c;
    }

    public static String join(Object a, Object b, Object c) {
        return "" + a + b + c;
    }

    public static String join3(Object a, Object b, Object c) {
        return "" + a + b + c;
    }

    /** prefix + value */
    public static String build(long value, String prefix) {
        return prefix + value;
    }

    /** The value goes after the first text: a, value, b, c. */
    public static StringBuilder builderOf(long value, String a, String b, Object c) {
        StringBuilder sb = new StringBuilder();
        // e.g. (42, "id=", ", name=", "x") gives "id=42, name=x".
        sb.append(a).append(value).append(b).append(c);
        return sb;
    }

    public static StringBuilder builderOf(Object a, Object b, Object c, Object d, Object e) {
        StringBuilder sb = new StringBuilder();
        sb.append(a).append(b).append(c).append(d).append(e);
        return sb;
    }

    public static String appendTwoStrings(StringBuilder sb, Object a, Object b) {
        return sb.append(a).append(b).toString();
    }

    public static String appendAndFinish(StringBuilder sb, boolean value, char end) {
        // The boolean prints as "true" or "false", then the closing char, and the whole builder
        // becomes the result.
        return sb.append(value).append(end).toString();
    }

    public static void appendFields(StringBuilder sb, Object a, String b, Object c, String d) {
        // Adds to the caller's builder without finishing it.
        sb.append(a).append(b).append(c).append(d);
    }
}
