/*
 * Analytics event value serialized under its JsonName keys: a name, a millisecond timestamp and
 * optional string parameters. Equality covers all three.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TrackerEvent {

    @JsonName("event_name")
    private final String eventName;

    @JsonName("timestamp")
    private final long timestamp;

    @JsonName("event_kv_json")
    private final Map<String, String> params;

    public TrackerEvent(String eventName, long timestamp, LinkedHashMap params) {
        // A null name throws NullPointerException; params may be null.
        eventName.getClass();
        this.eventName = eventName;
        this.timestamp = timestamp;
        this.params = params;
    }

    /** An event of now, as the home screen's effects carry it. */
    public TrackerEvent(String eventName, Map<String, String> params) {
        // Stamps the current time and copies params into a new LinkedHashMap, keeping their order,
        // so later changes to the caller's map do not show. A null map stays null.
        this(eventName, System.currentTimeMillis(), params == null ? null : new LinkedHashMap(params));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrackerEvent)) {
            return false;
        }
        TrackerEvent trackerEvent = (TrackerEvent) obj;
        if (!ObjectUtils.areEqual(this.eventName, trackerEvent.eventName)) {
            return false;
        }
        // Two events with the same name and params but created a millisecond apart are not equal.
        if (this.timestamp != trackerEvent.timestamp) {
            return false;
        }
        return ObjectUtils.areEqual(this.params, trackerEvent.params);
    }

    @Override
    public final int hashCode() {
        int hash = CommonUtils4.hashCombine(this.eventName.hashCode() * 31, 31, this.timestamp);
        Map<String, String> map = this.params;
        // A null params map adds 0 to the hash.
        return hash + (map == null ? 0 : map.hashCode());
    }

    @Override
    public final String toString() {
        return "TrackerEvent(eventName=" + this.eventName + ", timestamp=" + this.timestamp + ", params=" + this.params + ")";
    }
}
