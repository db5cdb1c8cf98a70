package unnamed;

/**
 * Marks a value the ad layer hands to its loaders.
 */
public interface AdLoader {
}
