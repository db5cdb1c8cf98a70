package unnamed;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;

import java.util.List;

/**
 * What a model loader returns: the cache key of the model and the fetcher of its data (Glide's
 * LoadData).
 */
public class LoadData<Data> extends ModelLoader.LoadData<Data> {

    public LoadData(Key sourceKey, DataFetcher<Data> fetcher) {
        super(sourceKey, fetcher);
    }

    public LoadData(Key sourceKey, List<Key> alternateKeys, DataFetcher<Data> fetcher) {
        super(sourceKey, alternateKeys, fetcher);
    }
}
