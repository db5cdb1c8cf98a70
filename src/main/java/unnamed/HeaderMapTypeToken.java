package unnamed;

import java.util.List;
import java.util.Map;

/**
 * This subclass keeps the full generic map type, which erasure would otherwise lose.
 */
public final class HeaderMapTypeToken extends TypeHolder<Map<String, ? extends List<? extends String>>> {
}
