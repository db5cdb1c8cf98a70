package unnamed;

/**
 * A source of values that collectors read.
 */
public interface ValueFlow {
}
