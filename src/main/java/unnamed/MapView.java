package unnamed;

/**
 * toString helper of the value models: starts a builder with a prefix, a long field, a separator
 * and the next field's value.
 */
public final class MapView {

    private MapView() {
    }

    public static StringBuilder builderAppend(long value, String prefix, String separator, String next) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        builder.append(separator);
        builder.append(next);
        return builder;
    }
}
