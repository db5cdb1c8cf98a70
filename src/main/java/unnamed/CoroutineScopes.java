/*
 * Creates process-wide coroutine objects once, when the class is first loaded, and exposes them as
 * static fields of an abstract class. The three fields are an application scope, a LazyValue2
 * built over a service factory, and a shared repository.
 */
package unnamed;


import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CompletableJob;
public abstract class CoroutineScopes {
    public static final CoroutineScope appScope;
    public static final LazyValue2 dispatchQueue;
    /** The web page's no-token host list, read from the load dispatchQueue starts. */
    public static final NoTokenHostRepository noTokenHostRepository = new NoTokenHostRepository();

    static {
        final CompletableJob defaultContext = CommonUtils2.createDefault();
        final CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // The context given to CoroutineScope is built by ImageLoader.plus from the job created
        // above and the IO dispatcher.
        appScope = CoroutineScopeKt.CoroutineScope(ImageLoader.plus(defaultContext, Dispatchers.getIO()));
        final LazyServiceFactory lazyServiceFactory = new LazyServiceFactory(9);
        dispatchQueue = new LazyValue2(lazyServiceFactory);
    }
}
