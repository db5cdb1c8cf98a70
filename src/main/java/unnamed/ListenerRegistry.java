package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public abstract class ListenerRegistry {

    /**
     * Both containers are static and shared by the whole process.
     */
    public static final ConcurrentHashMap registry = new ConcurrentHashMap();

    public static final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();

}
