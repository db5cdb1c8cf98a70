package unnamed;

/** Outlined step of data-class hashCode for a text field. */
public final class StringOutlines {
    private StringOutlines() {
    }

    public static int hashString(int hash, int multiplier, String value) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
