/*
 * Supplies image load data for three model kinds chosen by type: 0 for byte arrays, 1 for models
 * whose text starts with "data:image", any other value for files. Each kind builds an ObjectKey
 * from the model as the cache key and pairs it with a fetcher made from data, which must be the
 * factory type that kind casts to.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.signature.ObjectKey;
import java.io.File;

public final class MultiModelLoader implements pv1 {

    public final int type;
    public final Object data;


    public MultiModelLoader(Object dataFetcherFactory, int kind) {
        this.type=kind;
        this.data=dataFetcherFactory;
    }




    @Override
    public final boolean handles(Object model) {
        switch(this.type) {
            case 0: {
                // The cast makes a non-array model fail with ClassCastException instead of
                // returning false.
                byte[] modelX = (byte[]) model;
                return true;
            }
            case 1:
                return model.toString().startsWith("data:image");
            default: {
                File modelX = (File) model;
                return true;
            }
        }
    }

    @Override
    public final LoadData buildLoadData(Object model, int width, int height, Options dataDecodeOptions) {
        switch(this.type) {
            case 0: {
                byte[] modelX = (byte[])model;
                return new LoadData(new ObjectKey(modelX),
                        new InMemoryDataFetcher(1, modelX, (DataFetcherFactory) this.data));
            }
            case 1:
                return new LoadData(new ObjectKey(model),
                        new InMemoryDataFetcher(model.toString(), (WebHelper) this.data));
            default: {
                File modelX = (File) model;
                return new LoadData(new ObjectKey(modelX),
                        new FileFetcher(modelX, (FileFetcherFactory) this.data, 0));
            }
        }
    }
}
