package unnamed

import android.content.Context
import com.bytedance.applog.store.kv.IKVStore

/** Whether the install was reported: known in memory once started, else read from the stored flag. */
object InstallState {
    @JvmField
    @Volatile
    var installStarted: Boolean = false

    @JvmField
    val kvProvider = StoreProvider()

    class StoreProvider {
        fun get(context: Context): IKVStore = KVStoreFactory.create(context, "install_state")
    }
}
