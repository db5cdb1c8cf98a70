package unnamed;

import com.bumptech.glide.load.Options;

/**
 * A model loader under the program's name: Glide's ModelLoader, whose load data is the program's
 * LoadData.
 */
public interface ModelLoader<Model, Data> extends com.bumptech.glide.load.model.ModelLoader<Model, Data> {

    @Override
    LoadData<Data> buildLoadData(Model model, int width, int height, Options options);
}
