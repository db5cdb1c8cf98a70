package unnamed;

import java.util.LinkedHashMap;

/**
 * Collects one analytics event's attributes in the order they are put.
 */
public final class AnalyticsEventBuilder {
    public final LinkedHashMap<String, Object> attributes = new LinkedHashMap<>();
}
