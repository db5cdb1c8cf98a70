package unnamed;

/**
 * Made by of: the field names a JSON reader selects among, by index in the order given. holder is
 * the device-info holder the analytics common parameters are read from.
 */
public final class FrameCache {
    public final String[] names;
    public Object holder;

    private FrameCache(String[] names) {
        this.names = names;
    }

    public static FrameCache of(String... names) {
        return new FrameCache(names.clone());
    }
}
