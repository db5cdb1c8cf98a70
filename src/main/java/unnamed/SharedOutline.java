package unnamed;

/** Small text and hash helpers. */
public final class SharedOutline {
    private SharedOutline() {
    }

    /** prefix + number + suffix */
    public static String wrapNumber(int number, String prefix, String suffix) {
        return prefix + number + suffix;
    }

    public static int hashString(int seed, int multiplier, String value) {
        return (seed + value.hashCode()) * multiplier;
    }
}
