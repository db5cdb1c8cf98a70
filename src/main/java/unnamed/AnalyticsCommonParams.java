package unnamed;

import java.util.Map;

/**
 * Attributes that go into every app analytics event, before the event's own.
 */
public interface AnalyticsCommonParams {
    Map<String, Object> params();
}
