/*
 * Small joins: finishing a caller's builder with three parts, a two-part concat, and a builder
 * seeded with starting text.
 */
package unnamed;

public final class StringBuilders {
    private StringBuilders() {
    }

    public static String appendAll(StringBuilder builder, Object first, Object second, Object third) {
        // The returned String is the builder's whole content, not only the three parts added here.
        return builder.append(first).append(second).append(third).toString();
    }

    public static String concat(String first, Object second) {
        return first + second;
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
