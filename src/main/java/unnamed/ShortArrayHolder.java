package unnamed;

/** The unsigned short array a ShortArrayBuilder builds, over its storage. */
public final class ShortArrayHolder {
    public final short[] storage;

    public ShortArrayHolder(short[] storage) {
        this.storage = storage;
    }
}
