/*
 * Loads media store URIs on Android Q and later by handing the URI, target size and options to a
 * MediaStoreUriFetcher, together with both a URI loader and a File loader.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.signature.ObjectKey;
import android.content.Context;
import android.net.Uri;
import android.os.Build;

import java.io.File;

/**
 * A {@link ModelLoader} for {@link android.net.Uri}s that point to media store URIs.
 *
 * @param <DataT> The type of data that will be obtained for media store uris.
 */
public final class MediaStoreUriLoader<DataT> implements ModelLoader<Uri, DataT> {
    public final Context context;
    public final ModelLoader<Uri, DataT> uriLoader;
    public final ModelLoader<File, DataT> fileLoader;
    public final Class<DataT> dataClass;

    public MediaStoreUriLoader(
            Context context,
            ModelLoader<Uri, DataT> uriLoader,
            ModelLoader<File, DataT> fileLoader,
            Class<DataT> dataClass) {
        // Keeps the application context so the loader does not retain the caller's possibly
        // shorter-lived context.
        this.context = context.getApplicationContext();
        this.uriLoader = uriLoader;
        this.fileLoader = fileLoader;
        this.dataClass = dataClass;
    }

    @Override
    public final boolean handles(Uri uri) {
        // Below Q, or for any URI that is not a media store URI, this returns false and the loader
        // is skipped.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                && MediaStoreUtil.isMediaStoreUri(uri);
    }

    @Override
    public final LoadData buildLoadData(
            Uri uri, int width, int height, Options decodeOptions) {
        // The URI alone is the cache key, so width, height and options do not affect it.
        return new LoadData(new ObjectKey(uri), new MediaStoreUriFetcher(context, uriLoader, fileLoader, uri, width, height, decodeOptions, dataClass));
    }
}
