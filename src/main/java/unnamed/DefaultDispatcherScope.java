/*
 * Singleton CoroutineScope that reports EmptyContext.INSTANCE as its context, so coroutines
 * launched in it start from that context.
 */
package unnamed;


import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.CoroutineContext;
public final class DefaultDispatcherScope implements CoroutineScope {
    public static final DefaultDispatcherScope instance = new DefaultDispatcherScope();

    @Override
    public final CoroutineContext getCoroutineContext() {
        return EmptyContext.INSTANCE;
    }
}
