package unnamed;


import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;
public abstract class MainDispatcherHolder {
    public static final MainCoroutineDispatcher mainDispatcher;

    static {
        int debugMode = DebugFlags.mode;
        String property = null;
        try {
            // If a security manager forbids reading the property, it is treated as unset and
            // DefaultDelay is used.
            property = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException e) {}
        MainCoroutineDispatcher dispatcher;
        // The main dispatcher is only used when the property is explicitly set to true.
        if (property != null ? !Boolean.parseBoolean(property) : true) {
            dispatcher = DefaultDelay.INSTANCE;
        } else {
            CoroutineDispatcher mainEntry = Dispatchers.getMain();
            MainDispatcher loaded = MainDispatcherLoader.loaded;
            dispatcher = loaded;
            MainDispatcher immediate = loaded.immediate;
            // Falls back to DefaultDelay when no main dispatcher was loaded.
            if (dispatcher == null) {
                dispatcher = DefaultDelay.INSTANCE;
            }
        }
        mainDispatcher = dispatcher;
    }
}
