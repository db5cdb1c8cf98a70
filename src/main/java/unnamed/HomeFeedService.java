package unnamed;

/**
 * The home feed's service handle that ServiceLocator 0x14 builds; nothing reads from it yet.
 */
public final class HomeFeedService {
}
