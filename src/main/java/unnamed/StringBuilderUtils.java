/*
 * Static helpers that fill a new or a given StringBuilder with parts in a fixed order, for
 * toString and message text. The builder-returning forms leave the caller to append more, while
 * appendAndBuild and finish end the builder with toString. Three of the public starters share the
 * private five-part join.
 */
package unnamed;

/** Builders for the toString code; numbers go after the text that names them. */
public final class StringBuilderUtils {
    private StringBuilderUtils() {
    }

    public static StringBuilder append(Object a, Object b) {
        StringBuilder sb = new StringBuilder();
        sb.append(a).append(b);
        return sb;
    }

    /**
     * Each part goes through StringBuilder.append(Object), so a null part appears as "null".
     */
    private static StringBuilder five(Object a, Object b, Object c, Object d, Object e) {
        StringBuilder sb = new StringBuilder();
        sb.append(a).append(b).append(c).append(d).append(e);
        return sb;
    }

    public static StringBuilder concat(Object a, Object b, Object c, Object d, Object e) {
        return five(a, b, c, d, e);
    }

    public static StringBuilder newBuilder(Object a, Object b, Object c, Object d, Object e) {
        return five(a, b, c, d, e);
    }

    /** a + value + b + c + d */
    public static StringBuilder appendFields(int value, Object a, Object b, Object c, Object d) {
        // The int is the second part, e.g. (7, "id=", ", ", "n=", "x") gives "id=7, n=x".
        return five(a, value, b, c, d);
    }

    /** a + value + b */
    public static StringBuilder startWithLong(long value, String a, String b) {
        StringBuilder sb = new StringBuilder();
        sb.append(a).append(value).append(b);
        return sb;
    }

    /** a + first + b + second + c */
    public static StringBuilder startWithInts(int first, int second, String a, String b, String c) {
        // e.g. (2, 5, "w=", ", h=", ")") builds "w=2, h=5)".
        return five(a, first, b, second, c);
    }

    public static void appendObjectPair(StringBuilder sb, Object a, String b, Object c, String d) {
        // Adds to the caller's builder and returns nothing, so the caller still owns and finishes
        // it.
        sb.append(a).append(b).append(c).append(d);
    }

    public static String appendAndBuild(StringBuilder sb, int value, char end) {
        return sb.append(value).append(end).toString();
    }

    public static String finish(StringBuilder sb, Object a, String b, Object c, String d) {
        return sb.append(a).append(b).append(c).append(d).toString();
    }
}
