/*
 * Exposes one static LinkedHashMap shared by every caller; it iterates in insertion order.
 */
package unnamed;

import java.util.LinkedHashMap;

public abstract class CacheRegistry {
    public static final LinkedHashMap cache = new LinkedHashMap<>();
}
