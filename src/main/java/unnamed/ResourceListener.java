package unnamed;

/**
 * Told when an active resource is released under its key.
 */
public interface ResourceListener {

    void onResourceReleased(Key key, ResourceHolder resource);
}
