package unnamed;

import com.bumptech.glide.load.Options;

/**
 * Kind 0: serves a Uri through the loader the registry holds for the Uri and the asked data type.
 */
public final class ModelLoaderCompat implements ModelLoader<Object, Object> {
    public final com.bumptech.glide.load.model.ModelLoader delegate;
    public final int kind;

    public ModelLoaderCompat(com.bumptech.glide.load.model.ModelLoader delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }

    @Override
    public LoadData<Object> buildLoadData(Object model, int width, int height, Options options) {
        com.bumptech.glide.load.model.ModelLoader.LoadData<Object> data = delegate.buildLoadData(model, width, height, options);
        return data == null ? null : new LoadData<>(data.sourceKey, data.alternateKeys, data.fetcher);
    }

    @Override
    public boolean handles(Object model) {
        return model instanceof android.net.Uri && delegate.handles(model);
    }
}
