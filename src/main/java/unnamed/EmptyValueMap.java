/*
 * AbstractMap derives lookups, size and iteration from entrySet, so the empty set makes the map
 * empty; put throws by AbstractMap's default.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

/**
 * The shared empty, read-only header map.
 */
public final class EmptyValueMap extends AbstractMap<Object, Object> implements Serializable {
    public static final EmptyValueMap INSTANCE = new EmptyValueMap();

    private EmptyValueMap() {
    }

    @Override
    public Set<Entry<Object, Object>> entrySet() {
        return Collections.emptySet();
    }
}
