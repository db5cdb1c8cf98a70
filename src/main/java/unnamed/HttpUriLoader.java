/*
 * Adapts a Glide URL model loader to android Uri models. Only http and https URIs are accepted;
 * each is turned into a GlideUrl from its string form, and the delegate's load data is repackaged
 * into this package's LoadData.
 */
package unnamed;

import android.net.Uri;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class HttpUriLoader implements ModelLoader {

    public static final Set SCHEMES;
    public final com.bumptech.glide.load.model.ModelLoader delegate;

    @Override
    public final LoadData buildLoadData(Object obj, int i, int i2, com.bumptech.glide.load.Options decodeOptions) {
        Uri uri = (Uri) obj;
        com.bumptech.glide.load.model.ModelLoader.LoadData data = delegate.buildLoadData(new com.bumptech.glide.load.model.GlideUrl(uri.toString()), i, i2, decodeOptions);
        // A null result from the delegate is passed on as null rather than wrapped.
        return data == null ? null : new LoadData(data.sourceKey, data.alternateKeys, data.fetcher);
    }

    @Override
    public final boolean handles(Object obj) {
        // A URI with no scheme gives null, which the set does not contain, so it is rejected.
        return SCHEMES.contains(((Uri) obj).getScheme());
    }

    static {
        Set unmodifiableSet;

        String[] strArr = {"http", "https"};
        HashSet hashSet = new HashSet();
        List<String> list = Arrays.asList(strArr);
        hashSet.addAll(list);
        // Wrapped as unmodifiable so the shared static set cannot be changed after class loading.
        unmodifiableSet = Collections.unmodifiableSet(hashSet);

        SCHEMES = unmodifiableSet;
    }

    public HttpUriLoader(com.bumptech.glide.load.model.ModelLoader modelLoader) {
        delegate = modelLoader;
    }
}
