package unnamed;

import android.os.Build;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;

/** Small static helpers: a map from pairs, a lookup that requires the key, and the Android Q check. */
public final class ApkInstaller {
    private ApkInstaller() {
    }

    /** The pairs as an ordered map (later pairs win on equal keys); no pairs give the empty map. */
    public static Map toMapOrEmpty(Pair2[] pairs) {
        if (pairs.length == 0) {
            return Collections.emptyMap();
        }
        Map map = new LinkedHashMap(pairs.length * 2);
        for (Pair2 pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }

    /** The value for key; a missing key throws, as the callers only ask for keys they put in. */
    public static Object getRequiredValue(Map map, Object key) {
        Object value = map.get(key);
        if (value == null && !map.containsKey(key)) {
            throw new NoSuchElementException("Key " + key + " is missing in the map.");
        }
        return value;
    }

    public static boolean isAndroidQOrLater() {
        return Build.VERSION.SDK_INT >= 29;
    }
}
