package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public abstract class ServiceRegistry {

    /**
     * Shared static map; ConcurrentHashMap rejects null keys and values.
     */
    public static final ConcurrentHashMap services = new ConcurrentHashMap<>();
}
