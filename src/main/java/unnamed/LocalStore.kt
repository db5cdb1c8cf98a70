/*
 * Hands out one preference DataStore wrapper per validated space name, created on first request
 * and reused after that, using the application context that initialize sets once. initialize must
 * run before any getStore call, and the shared lock guards both the context and the name map.
 */
package unnamed

import android.app.Application
import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import java.io.File
import androidx.datastore.preferences.core.PreferenceDataStoreFactory

object LocalStore {
    private val spaceNamePattern = Regex("[A-Za-z0-9_.-]+")
    @JvmField
    val lock = Any()
    /**
     * getOrPut below keeps one wrapper per name, so repeated calls share a DataStore instead of
     * opening a second one on the same space.
     */
    private val stores = LinkedHashMap<String, LocalStore2>()

    @JvmField
    @Volatile
    var appContext: Context? = null

    fun initialize(application: Application) {
        val context = application.applicationContext
        // Only the first context is kept. A later call with the same context does nothing, while a
        // different one sets conflict to true and is logged after the lock is released.
        val conflict = synchronized(lock) {
            val current = appContext
            if (current == null) {
                appContext = context
                false
            } else {
                current !== context
            }
        }
        if (conflict) {
            val sinks = Quill.sinksFor(LogLevel.WARN, "LocalStore")
            if (sinks.isNotEmpty()) {
                Quill.dispatch(
                    sinks,
                    LogLevel.WARN,
                    "LocalStore",
                    null,
                    "LocalStore has already been initialized with another context."
                )
            }
        }
    }

    @JvmStatic
    fun getStore(spaceName: String): LocalStore2 {
        if (StringUtils.isBlank(spaceName)) {
            Checks.illegalArgument("LocalStore space name must not be blank.")
        }
        // A name that is blank or fails the pattern is refused with IllegalArgumentException. For
        // example, "user.v2" passes and "a/b" is rejected.
        if (!spaceNamePattern.matches(spaceName)) {
            Checks.illegalArgument("LocalStore space name only supports letters, digits, dot, underscore and hyphen.")
        }
        synchronized(lock) {
            // Throws IllegalStateException if initialize has not run.
            val context = appContext ?: error("LocalStore is not initialized.")
            // Building the store inside the lock stops two threads from creating two stores for
            // one name.
            return stores.getOrPut(spaceName) {
                LocalStore2(
                    PreferenceDataStoreFactory.create(
                        corruptionHandler = ReplaceFileCorruptionHandler(CacheQueryFunction(spaceName, 23) as (CorruptionException) -> Preferences),
                        produceFile = DataStoreProvider(context, spaceName, 1) as () -> File
                    )
                )
            }
        }
    }
}
