package unnamed;

/**
 * Turns the bytes of a byte-array model into the data a loader hands on (an InputStream or a
 * ByteBuffer), and names that data's class.
 */
public interface DataFetcherFactory {
    Object fetch(byte[] data);

    Class getDataClass();
}
