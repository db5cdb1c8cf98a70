package unnamed;

/**
 * Data-class helpers: hashMix folds one field into a running hash, the others build text.
 */
public final class HashBuilder {
    private HashBuilder() {
    }

    public static int hashMix(int hash, int multiplier, Object value) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static void appendFourStrings(StringBuilder builder, Object first, String second, Object third, String fourth) {
        builder.append(first).append(second).append(third).append(fourth);
    }

    public static String concatIntString(int number, String text) {
        return number + text;
    }
}
