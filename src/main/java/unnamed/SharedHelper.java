package unnamed;

/** The helper instance SharedInstances shares. */
public final class SharedHelper {
}
