package unnamed;

/**
 * An active decoded resource with its cache key: enabled when it may go to the memory cache, and
 * the listener to tell when it is released.
 */
public final class ResourceHolder {
    public final DecodedResource resource;
    public final boolean enabled;
    public final boolean recyclable;
    public final Key key;
    public final ResourceListener listener;

    public ResourceHolder(DecodedResource resource, boolean enabled, boolean recyclable, Key key, ResourceListener listener) {
        this.resource = resource;
        this.enabled = enabled;
        this.recyclable = recyclable;
        this.key = key;
        this.listener = listener;
    }
}
