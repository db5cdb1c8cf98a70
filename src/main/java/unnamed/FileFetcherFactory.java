package unnamed;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Opens a file model as the data a loader hands on (a ParcelFileDescriptor or a stream), closes
 * that data again, and names its class.
 */
public interface FileFetcherFactory {
    Object openFileDescriptor(File file) throws FileNotFoundException;

    void release(Object data);

    Class getDataClass();
}
