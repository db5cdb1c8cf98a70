/*
 * Picks, once at class load, the Delay implementation stored in mainDispatcher. It is the default
 * executor unless a system property opts in and a usable main dispatcher has been loaded.
 */
package unnamed;


import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.DebugKt;
import kotlinx.coroutines.DefaultExecutor;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlinx.coroutines.internal.MainDispatchersKt;
public abstract class MainDispatcherHolder {
    public static final Delay mainDispatcher;

    static {
        boolean debugMode = DebugKt.getDEBUG();
        String property = null;
        try {
            property = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException e) {}
        Delay dispatcher;
        // The main dispatcher is only used when the property is explicitly set to true.
        if (property != null ? !Boolean.parseBoolean(property) : true) {
            dispatcher = DefaultExecutor.INSTANCE;
        } else {
            CoroutineDispatcher mainEntry = Dispatchers.getMain();
            MainCoroutineDispatcher loaded = MainDispatcherLoader.dispatcher;
            boolean missing = MainDispatchersKt.isMissing(loaded);
            // The loaded main dispatcher is used only if it is not reported missing and also
            // implements Delay; otherwise the default executor is kept.
            dispatcher = !missing && loaded instanceof Delay ? (Delay) loaded : null;
            if (dispatcher == null) {
                dispatcher = DefaultExecutor.INSTANCE;
            }
        }
        mainDispatcher = dispatcher;
    }
}
