package unnamed;

/**
 * Hands out the lifecycle that image requests of a fragment manager are bound to.
 */
public final class LifecycleRetriever {
}
