/*
 * Looks up cached data for a list of source keys in the disk cache and starts loading the first
 * cached file that some model loader can handle. startNext walks the keys in order, fetches the
 * model loaders for each cache hit and tries them one by one. The started fetcher reports through
 * onDataReady or onLoadFailed, which forward to callback with the current sourceKey.
 * sourceIdIndex, modelLoaders and modelLoaderIndex keep the position between calls, so a later
 * startNext continues where the last one stopped.
 */
package unnamed;

import java.io.File;
import java.util.List;

public final class ResourceFetcher implements FetcherGenerator, FetchCallback {
    public final List sourceKeys;
    public final DecodeContext helper;
    public final ResultListener3 callback;
    public List modelLoaders;
    public int modelLoaderIndex;
    public volatile LoadData loadData;
    public File cacheFile;
    public Key sourceKey;
    public int sourceIdIndex;

    public ResourceFetcher(List list, DecodeContext decodeContext, ResultListener3 resultListener3) {
        // Starts at -1 so the first advance in startNext reaches key 0.
        this.sourceIdIndex = -1;
        this.sourceKeys = list;
        this.helper = decodeContext;
        this.callback = resultListener3;
    }

    @Override
    public final boolean startNext() {
        while (true) {
            List source = this.modelLoaders;
            // Loaders left for the current cache file are tried before moving to the next key.
            if (source != null && this.modelLoaderIndex < source.size()) {
                // Cleared first so cancel never sees load data from an earlier attempt.
                this.loadData = null;
                boolean z = false;
                while (!z) {
                    if (!(this.modelLoaderIndex < this.modelLoaders.size())) {
                        break;
                    }
                    int i = this.modelLoaderIndex;
                    this.modelLoaderIndex = i + 1;
                    ModelLoader loader = (ModelLoader) this.modelLoaders.get(i);
                    File file = this.cacheFile;
                    DecodeContext context = this.helper;
                    this.loadData = loader.buildLoadData(file, context.width, context.height, context.options);
                    // A loader counts only if it built load data and the helper has a load path
                    // for its fetcher's data class; the first such fetcher starts with this object
                    // as callback, and true is returned.
                    if (this.loadData != null && this.helper.loadPathFor(this.loadData.fetcher.getDataClass()) != null) {
                        this.loadData.fetcher.loadData(this.helper.priority, this);
                        z = true;
                    }
                }
                // false here means every remaining loader for this file was rejected; the next
                // startNext moves on to the next key.
                return z;
            }
            int i2 = this.sourceIdIndex + 1;
            this.sourceIdIndex = i2;
            // Past the last key nothing cached was usable, so false is returned.
            if (i2 >= this.sourceKeys.size()) {
                return false;
            }
            Key key = (Key) this.sourceKeys.get(this.sourceIdIndex);
            DecodeContext context = this.helper;
            // The cache key pairs the source key with the helper's signature. Example: with keys
            // [A, B] where only B is cached, A yields a null file and the loop advances to B,
            // whose file sets sourceKey and a fresh loader list.
            DataCacheKey cacheKey = new DataCacheKey(key, context.signature);
            this.cacheFile = context.diskCacheProvider.getDiskCache().get(cacheKey);
            File file2 = this.cacheFile;
            if (file2 != null) {
                this.sourceKey = key;
                this.modelLoaders = this.helper.glideContext.getRegistry().getModelLoaders(file2);
                this.modelLoaderIndex = 0;
            }
        }
    }

    @Override
    public final void onLoadFailed(Exception exc) {
        // Both callbacks pass sourceKey and the fetcher of the current loadData, so they belong to
        // the fetcher started by startNext.
        this.callback.onFailure(this.sourceKey, exc, this.loadData.fetcher, 3);
    }

    @Override
    public final void cancel() {
        // The volatile field is read once so the null check and the cancel see the same value.
        LoadData current = this.loadData;
        if (current != null) {
            current.fetcher.cancel();
        }
    }

    @Override
    public final void onDataReady(Object obj) {
        this.callback.onSuccess(this.sourceKey, obj, this.loadData.fetcher, 3, this.sourceKey);
    }
}
