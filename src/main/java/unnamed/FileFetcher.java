/*
 * Glide data fetcher for one File. loadData opens the file through the factory and reports the
 * result, cleanup hands the opened data back to the factory, and the data class comes from the
 * factory.
 */
package unnamed;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Fetches a file model through its opener; the opened data is closed on cleanup.
 */
public final class FileFetcher implements DataFetcher {
    public final File file;
    public final FileFetcherFactory opener;
    public final int kind;
    public Object data;

    public FileFetcher(File file, FileFetcherFactory opener, int kind) {
        this.file = file;
        this.opener = opener;
        this.kind = kind;
    }

    @Override
    public final void loadData(Priority priority, DataCallback callback) {
        try {
            // When opening throws, data stays null, so cleanup skips release.
            data = opener.openFileDescriptor(file);
            callback.onDataReady(data);
        } catch (FileNotFoundException e) {
            callback.onLoadFailed(e);
        }
    }

    @Override
    public final void cleanup() {
        if (data != null) {
            opener.release(data);
        }
    }

    /**
     * Does nothing; there is no running work here to stop.
     */
    @Override
    public final void cancel() {
    }

    @Override
    public final Class getDataClass() {
        return opener.getDataClass();
    }

    @Override
    public final DataSource getDataSource() {
        // LOCAL tells Glide that the data comes from the device, not from a remote source.
        return DataSource.LOCAL;
    }
}
