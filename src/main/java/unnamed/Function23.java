package unnamed;

/**
 * The handler TypeBinding pairs with a class; Resolver extends it.
 */
public interface Function23 {
}
