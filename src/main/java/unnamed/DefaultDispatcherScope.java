package unnamed;


import kotlinx.coroutines.CoroutineScope;
public final class DefaultDispatcherScope implements CoroutineScope {
    public static final DefaultDispatcherScope instance = new DefaultDispatcherScope();

    @Override
    public final CoroutineContext3 getCoroutineContext() {
        // The shared instance holds no state and always returns the empty context.
        return EmptyContext.INSTANCE;
    }
}
