package unnamed;

/**
 * The cart's local source that ServiceLocator 0x16 builds; nothing reads from it yet.
 */
public final class CartLocalSource {
}
