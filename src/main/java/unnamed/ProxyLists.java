package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

/** Unmodifiable list copies for the connection code, and the GMT time zone of HTTP dates. */
public final class ProxyLists {
    public static final TimeZone timeZone = TimeZone.getTimeZone("GMT");
    public static final TimeZone TIME_ZONE = timeZone;

    private ProxyLists() {
    }

    public static List arrayOf(Object[] elements) {
        return Collections.unmodifiableList(Arrays.asList(elements.clone()));
    }

    public static List copyOf(List list) {
        return Collections.unmodifiableList(new ArrayList(list));
    }
}
