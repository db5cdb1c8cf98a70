/*
 * Serves every model through a fetcher that reads the holder at load time and returns what it
 * keeps, else the model itself. The result is keyed only by the model, so a new holder value under
 * the same model shares that key.
 */
package unnamed

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.signature.ObjectKey

/** A loader whose data is the value the holder keeps, or the model itself while it keeps none. */
class HolderModelLoader(@JvmField val holder: ValueHolder) : ModelLoader<Any, Any> {

    override fun handles(model: Any): Boolean = true

    override fun buildLoadData(model: Any, width: Int, height: Int, options: Options): LoadData<Any> =
        LoadData(ObjectKey(model), object : DataFetcher<Any> {
            override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in Any>) {
                // Delivers at once on the calling thread; nothing is opened, so cleanup and cancel
                // have nothing to do.
                callback.onDataReady(holder.value ?: model)
            }

            override fun cleanup() {}

            override fun cancel() {}

            // Reads the holder again, so the class reported can differ from the data delivered if
            // the holder changed between calls.
            override fun getDataClass(): Class<Any> = (holder.value ?: model).javaClass

            override fun getDataSource(): DataSource = DataSource.LOCAL
        })
}
