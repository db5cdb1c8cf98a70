package unnamed;

/**
 * Marks what the image registry builds resource loaders from.
 */
public interface ResourceLoader {
}
