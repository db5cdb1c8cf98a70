package unnamed;

/** A factory base (DefaultFactory). */
public abstract class BaseFactory {
}
