package unnamed;

import androidx.core.util.Pools;

import java.util.List;

/**
 * The registry model loaders are built from (Glide's ModelLoaderRegistry): build(model class,
 * data class) gives the loader registered for that pair.
 */
public class ModelLoaderRegistry extends com.bumptech.glide.load.model.ModelLoaderRegistry {

    public ModelLoaderRegistry(Pools.Pool<List<Throwable>> throwableListPool) {
        super(throwableListPool);
    }
}
