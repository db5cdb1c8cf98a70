/*
 * Adapts Glide's ResourceLoader to this project's ModelLoader interface for Integer models,
 * forwarding both the load and the handles check to one delegate.
 */
package unnamed;

import android.content.res.Resources;
import android.net.Uri;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ResourceLoader;

import java.io.InputStream;

/** Loads an Android resource id as a stream through the registry's Uri loader (Glide's ResourceLoader). */
public final class ResourceUriLoader implements ModelLoader<Integer, InputStream> {
    public final ResourceLoader<InputStream> delegate;

    public ResourceUriLoader(Resources resources, com.bumptech.glide.load.model.ModelLoader<Uri, InputStream> uriLoader) {
        // The delegate is built once here and reused by both methods.
        this.delegate = new ResourceLoader<>(resources, uriLoader);
    }

    @Override
    public LoadData<InputStream> buildLoadData(Integer model, int width, int height, Options options) {
        com.bumptech.glide.load.model.ModelLoader.LoadData<InputStream> data = delegate.buildLoadData(model, width, height, options);
        // Repackages Glide's LoadData into the project's LoadData with the same source key,
        // alternate keys and fetcher. A null from the delegate stays null.
        return data == null ? null : new LoadData<>(data.sourceKey, data.alternateKeys, data.fetcher);
    }

    @Override
    public boolean handles(Integer model) {
        return delegate.handles(model);
    }
}
