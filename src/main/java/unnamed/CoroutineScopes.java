package unnamed;

public abstract class CoroutineScopes {
    public static final AnalyticsScope appScope;
    public static final LazyValue2 dispatchQueue;

    static {
        final xt2 defaultContext = CommonUtils2.createDefault();
        final xb0 dispatcher = qd0.defaultDispatcher;
        // appScope joins the default context with the IO dispatcher and is created once, when the
        // class loads.
        appScope = CoroutineScopeFactory.create(ImageLoader.plus(defaultContext, IoDispatcher.instance));
        final LazyServiceFactory lazyServiceFactory = new LazyServiceFactory(9);
        dispatchQueue = new LazyValue2(lazyServiceFactory);
    }
}
