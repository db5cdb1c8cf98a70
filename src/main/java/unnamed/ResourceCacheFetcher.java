/*
 * Looks for transformed resources already cached on disk and starts a load from the first cached
 * file it can handle. Each startNext call steps through pairs of cache key (pathIndex) and
 * resource class (sourceIndex), builds a DataCacheKey from the helper's size, signature, options
 * and transformation, and asks the disk cache for a file. Once a file is found, it tries that
 * file's model loaders in turn until one yields load data the helper accepts, then starts that
 * fetcher with this object as its callback. The indices and loader list persist across calls, so a
 * later call resumes where the previous one stopped.
 */
package unnamed;

import androidx.collection.ArrayMap;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class ResourceCacheFetcher implements Fetcher, FetcherCallback {
    public File cacheFile;
    public DataCacheKey cacheKey;
    public final ResultCallback callback;
    /**
     * Volatile so that cancel sees the latest value written by startNext; it is null until a
     * loader produces load data.
     */
    public volatile LoadData currentLoadData;
    public final DecodeHelper helper;
    /**
     * Position of the next model loader to try within modelLoaders.
     */
    public int loaderIndex;
    public List modelLoaders;
    public int pathIndex;
    public Key sourceKey;
    /**
     * Starts at -1 so that the first pre-increment in startNext selects resource class 0.
     */
    public int sourceIndex = -1;

    public ResourceCacheFetcher(DecodeHelper helper, ResultCallback callback) {
        this.helper = helper;
        this.callback = callback;
    }

    @Override // unnamed.FetcherCallback
    public final void onFailure(Exception exception) {
        // Relies on currentLoadData being set, which is the case once a fetcher has been started
        // with this object as callback.
        this.callback.onFailed(this.cacheKey, exception, this.currentLoadData.fetcher, 4);
    }

    @Override // unnamed.Fetcher
    public final void cancel() {
        // Reads the volatile field once, so a reset to null between the check and the call cannot
        // cause a NullPointerException.
        LoadData loadData = this.currentLoadData;
        if (loadData != null) {
            loadData.fetcher.cancel();
        }
    }

    @Override // unnamed.Fetcher
    public final boolean startNext() {
        ArrayList cacheKeys = this.helper.getCacheKeys();
        // With no cache keys there is nothing to look up, and the method returns false.
        if (!cacheKeys.isEmpty()) {
            DecodeHelper decodeHelper = this.helper;
            Registry registry = decodeHelper.glideContext.getRegistry();
            Class modelClass = decodeHelper.model.getClass();
            Class resourceClass = decodeHelper.resourceClass;
            Class transcodeClass = decodeHelper.transcodeClass;
            ResourceClassCache classCache = registry.resourceClassCache;
            // Reuse the pooled lookup key when one is available.
            MultiClassKey lookupKey = (MultiClassKey) ((AtomicReference) classCache.keyRef).getAndSet(null);
            if (lookupKey == null) {
                lookupKey = new MultiClassKey(modelClass, resourceClass, transcodeClass);
            } else {
                lookupKey.first = modelClass;
                lookupKey.second = resourceClass;
                lookupKey.third = transcodeClass;
            }
            List list;
            synchronized ((ArrayMap) classCache.cache) {
                list = (List) ((ArrayMap) classCache.cache).get(lookupKey);
            }
            ((AtomicReference) classCache.keyRef).set(lookupKey);
            // On a cache miss, the resource classes are derived from every data class the model
            // can be loaded as. Each decodable class that has at least one transcoder to the
            // transcode class is kept, without duplicates.
            if (list == null) {
                ArrayList resourceClasses = new ArrayList<>();
                list = resourceClasses;
                ModelLoaderRegistry loaderRegistry = registry.modelLoaderRegistry;
                ArrayList dataClasses;
                synchronized (loaderRegistry) {
                    dataClasses = loaderRegistry.factory.getDataClasses(modelClass);
                }
                int dataCount = dataClasses.size();
                int dataIndex = 0;
                while (dataIndex < dataCount) {
                    Object dataItem = dataClasses.get(dataIndex);
                    dataIndex++;
                    Class dataClass = (Class) dataItem;
                    ArrayList decodedClasses = registry.decoderRegistry.getResourceClasses(dataClass, resourceClass);
                    int decodedCount = decodedClasses.size();
                    int decodedIndex = 0;
                    while (decodedIndex < decodedCount) {
                        Object decodedItem = decodedClasses.get(decodedIndex);
                        decodedIndex++;
                        Class decodedClass = (Class) decodedItem;
                        if (!registry.transcoderRegistry.getTranscodeClasses(decodedClass, transcodeClass).isEmpty() && !resourceClasses.contains(decodedClass)) {
                            resourceClasses.add(decodedClass);
                        }
                    }
                }
                // A fresh key is stored because the pooled one is changed on later lookups, and
                // the list is wrapped unmodifiable so readers cannot alter the cached value.
                ResourceClassCache updatedCache = registry.resourceClassCache;
                List unmodifiableClasses = Collections.unmodifiableList(list);
                ArrayMap cacheMap;
                cacheMap = (ArrayMap) updatedCache.cache;
                synchronized (cacheMap) {
                    ((ArrayMap) updatedCache.cache).put(new MultiClassKey(modelClass, resourceClass, transcodeClass), unmodifiableClasses);
                }
            }
            if (!list.isEmpty()) {
                while (true) {
                    // Loaders remain for the current cache file, so they are tried before moving
                    // on to another key and class pair.
                    List list2 = this.modelLoaders;
                    if (list2 != null && this.loaderIndex < list2.size()) {
                        this.currentLoadData = null;
                        boolean z = false;
                        // Tries loaders in order, post-incrementing loaderIndex, until one builds
                        // load data whose data class the helper returns a non-null loader for; the
                        // result says whether a fetch was started.
                        while (!z && this.loaderIndex < this.modelLoaders.size()) {
                            ModelLoader modelLoader = (ModelLoader) this.modelLoaders.get(this.loaderIndex++);
                            File file = this.cacheFile;
                            DecodeHelper decodeHelper2 = this.helper;
                            this.currentLoadData = modelLoader.buildLoadData(file, decodeHelper2.width, decodeHelper2.height, decodeHelper2.options);
                            if (this.currentLoadData != null && this.helper.getRegisteredLoader(this.currentLoadData.fetcher.getDataClass()) != null) {
                                this.currentLoadData.fetcher.loadData(this.helper.priority, this);
                                z = true;
                            }
                        }
                        return z;
                    }
                    // The class index advances first and wraps to the next cache key. With 2 keys
                    // and 3 classes the pairs run (0,0),(0,1),(0,2),(1,0),(1,1),(1,2), and the
                    // next step returns false.
                    if (++this.sourceIndex >= list.size()) {
                        if (++this.pathIndex >= cacheKeys.size()) {
                            return false;
                        }
                        this.sourceIndex = 0;
                    }
                    Key key = (Key) cacheKeys.get(this.pathIndex);
                    Class cls = (Class) list.get(this.sourceIndex);
                    ImageResizer transformation = this.helper.getTransformation(cls);
                    DecodeHelper decodeHelper3 = this.helper;
                    this.cacheKey = new DataCacheKey(decodeHelper3.glideContext.sourceKey, key, decodeHelper3.signature, decodeHelper3.width, decodeHelper3.height, transformation, cls, decodeHelper3.options);
                    File file2 = decodeHelper3.diskCacheProvider.getDiskCache().get(this.cacheKey);
                    this.cacheFile = file2;
                    // A disk miss leaves modelLoaders unchanged, and the loop tries the next pair.
                    if (file2 != null) {
                        this.sourceKey = key;
                        this.modelLoaders = this.helper.glideContext.getRegistry().getModelLoaders(file2);
                        this.loaderIndex = 0;
                    }
                }
            }
            // An empty resource class list is reported unless the requested type is File itself;
            // in both cases no fetch starts.
            if (!File.class.equals(this.helper.transcodeClass)) {
                MessageUtils.report(new StringBuilder("Failed to find any load path from ").append(this.helper.model.getClass()), " to ",
                        this.helper.transcodeClass);
                return false;
            }
        }
        return false;
    }

    @Override // unnamed.FetcherCallback
    public final void onDataReady(Object obj) {
        // Reports the source key of the hit and the cache key the data was stored under, along
        // with the fetcher that produced it.
        this.callback.onResult(this.sourceKey, obj, this.currentLoadData.fetcher, 4, this.cacheKey);
    }
}
