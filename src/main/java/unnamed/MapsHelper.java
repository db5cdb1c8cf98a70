/*
 * Copies a map into a new LinkedHashMap in the source's iteration order.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MapsHelper {
    private MapsHelper() {
    }

    public static Map copy(Map map) {
        return new LinkedHashMap(map);
    }
}
