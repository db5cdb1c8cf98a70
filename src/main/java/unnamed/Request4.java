package unnamed;

/**
 * The request a Resolver maps to an int.
 */
public interface Request4 {
}
