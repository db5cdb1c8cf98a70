/*
 * Glide calls loadData, then cleanup, and asks getDataClass for the type it will receive. Each of
 * these branches on kind to choose how converter and model are cast, so kind must match the
 * constructor used. Only the kind-0 path stores its decoded stream in data, which is the one piece
 * of state that cleanup reads.
 */
package unnamed;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

/**
 * Fetches an in-memory model: kind 0 a "data:image" URL decoded by the data URL decoder (whose
 * stream is closed on cleanup), any other kind a byte array through its converter.
 */
public final class InMemoryDataFetcher implements DataFetcher {
    public final int kind;
    public final Object model;
    public final Object converter;
    public Object data;

    /**
     * kind should be nonzero here, because with 0 every method would cast model to String and
     * converter to WebHelper.
     */
    public InMemoryDataFetcher(int kind, byte[] model, DataFetcherFactory converter) {
        this.kind = kind;
        this.model = model;
        this.converter = converter;
    }

    public InMemoryDataFetcher(String dataUrl, WebHelper decoder) {
        this.kind = 0;
        this.model = dataUrl;
        this.converter = decoder;
    }

    @Override
    public final void loadData(Priority priority, DataCallback callback) {
        if (kind != 0) {
            callback.onDataReady(((DataFetcherFactory) converter).fetch((byte[]) model));
            return;
        }
        try {
            // data is assigned only when decoding succeeds; after an IllegalArgumentException it
            // stays null, so cleanup has nothing to close.
            data = WebHelper.Companion.decodeDataUrl((String) model);
            callback.onDataReady(data);
        } catch (IllegalArgumentException e) {
            callback.onLoadFailed(e);
        }
    }

    @Override
    public final void cleanup() {
        // The byte-array path never sets data, so for a nonzero kind cleanup does nothing.
        if (data != null) {
            ((WebHelper) converter).close((java.io.InputStream) data);
        }
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final Class getDataClass() {
        if (kind != 0) {
            return ((DataFetcherFactory) converter).getDataClass();
        }
        return ((WebHelper) converter).getDataClass();
    }

    @Override
    public final DataSource getDataSource() {
        // Both kinds of model already sit in memory, so every load is reported as local.
        return DataSource.LOCAL;
    }
}
