package unnamed;

/** The unsigned byte array a ByteArrayBuilder builds, over its storage. */
public final class ByteArrayHolder {
    public final byte[] storage;

    public ByteArrayHolder(byte[] storage) {
        this.storage = storage;
    }
}
