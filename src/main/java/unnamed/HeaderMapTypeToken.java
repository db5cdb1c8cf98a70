/*
 * Captures this generic map type for Gson, which type erasure would otherwise hide.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class HeaderMapTypeToken extends com.google.gson.reflect.TypeToken<Map<String, ? extends List<? extends String>>> {
}
