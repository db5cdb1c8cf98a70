package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.UnitModelLoader;

/** A loader whose data is the model itself (Glide's unit loader), for models that already are their data. */
public final class ConstantLoader implements ModelLoader<Object, Object> {
    public final int kind;

    public ConstantLoader(int kind) {
        this.kind = kind;
    }

    @Override
    public LoadData<Object> buildLoadData(Object model, int width, int height, Options options) {
        com.bumptech.glide.load.model.ModelLoader.LoadData<Object> data =
                UnitModelLoader.getInstance().buildLoadData(model, width, height, options);
        return new LoadData<>(data.sourceKey, data.fetcher);
    }

    @Override
    public boolean handles(Object model) {
        return true;
    }
}
