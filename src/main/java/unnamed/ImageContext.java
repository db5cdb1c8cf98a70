/*
 * Context wrapper on the application context that holds the collaborators of an image-loading
 * setup: factory, registry, array pool, components, type cache, request options and settings. The
 * constructor only stores them. The component factory is produced lazily through a DiskCacheHolder
 * that wraps the given SourceProvider, and getFactory returns it.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.collection.ArrayMap;

import java.util.List;

public final class ImageContext extends ContextWrapper {

    public static final DefaultOptions DEFAULT_OPTIONS;

    public final ImageFactory engine;
    public final WebHelper registry;
    public final MultiKindHelper arrayPool;
    public final List components;
    public final ArrayMap typeCache;
    public final RequestOptions options;

    public final WrapperHolder settings;
    public final int level;
    public final DiskCacheHolder contextProvider;

    public ImageTarget currentTarget;

    static {
        // Default options are built once when the class loads, with their pool set to
        // PoolHolder.POOL.
        final DefaultOptions defaultRequestOptions = new DefaultOptions();
        defaultRequestOptions.pool = PoolHolder.POOL;
        DEFAULT_OPTIONS = defaultRequestOptions;
    }

    public final ComponentFactory getFactory() {
        return (ComponentFactory) this.contextProvider.get();
    }

    public ImageContext(
            final Context applicationContext,
            final ImageFactory factory,
            final SourceProvider lazy,
            final WebHelper callFactory,
            final MultiKindHelper arrayPool,
            final ArrayMap eventListenerFactory,
            final List components,
            final RequestOptions options,
            final WrapperHolder wrapperHolder) {
        // Wraps the application context rather than the context passed in, so holding this object
        // does not keep a shorter-lived context alive.
        super(applicationContext.getApplicationContext());
        this.engine = factory;
        this.registry = callFactory;
        this.arrayPool = arrayPool;
        this.components = components;
        this.typeCache = eventListenerFactory;
        this.options = options;
        this.settings = wrapperHolder;
        this.level = 4;
        this.contextProvider = new DiskCacheHolder(lazy);
    }

}
