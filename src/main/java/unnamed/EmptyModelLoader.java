package unnamed;

import com.bumptech.glide.load.Options;

/**
 * A loader that handles no model, so the registry goes on to the next one.
 */
public final class EmptyModelLoader implements ModelLoader<Object, Object> {
    public static final EmptyModelLoader INSTANCE = new EmptyModelLoader();

    @Override
    public LoadData<Object> buildLoadData(Object model, int width, int height, Options options) {
        return null;
    }

    @Override
    public boolean handles(Object model) {
        return false;
    }
}
