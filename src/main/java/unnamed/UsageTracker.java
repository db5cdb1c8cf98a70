/*
 * Turns elapsed app use into "app_usage_duration" events, splitting any span that crosses midnight
 * in Asia/Shanghai time into one segment per day. Each segment becomes a property map that
 * buildEvent merges with the event id, time, session id and optional user id. segmentStartTime and
 * lastTrackedTime are shared state: each successful buildUsageSegments call advances both.
 * sessionId must be set before use, or no segments are produced.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class UsageTracker {

    public String sessionId;

    public String userId;
    public boolean tracking;
    public long segmentStartTime;
    public long lastTrackedTime;

    // Splits the elapsed time into usage segments, cutting at each day boundary
    public final List buildUsageSegments(long j, String str) {
        // No segments are produced without a session, or when j is not later than lastTrackedTime,
        // so a repeated or backward timestamp yields an empty list and leaves the state unchanged.
        String str2 = this.sessionId;
        if (str2 != null) {
            long j2 = this.lastTrackedTime;
            if (j > j2) {
                // The segment end is segmentStartTime plus the wall time elapsed since the last
                // track, so the two fields can differ by a fixed offset. For example, start 1000,
                // last 5000 and j 8000 give an end of 4000.
                long j3 = this.segmentStartTime + (j - j2);
                ArrayList segments = new ArrayList();
                while (true) {
                    long j4 = this.segmentStartTime;
                    if (j4 >= j3) {
                        break;
                    }
                    long nextDayStartMillis = nextDayStartMillis(j4);
                    // Each pass ends the segment at the earlier of the overall end and the next
                    // midnight. For example, 23:59 to 00:01 gives two 60000 ms segments, the first
                    // marked "day_rollover" and the second with the caller's reason.
                    long min = Math.min(j3, nextDayStartMillis);
                    Pair[] pairArr = new Pair[5];
                    String uuid = UUID.randomUUID().toString();
                    pairArr[0] = new Pair("segment_id", uuid);
                    pairArr[1] = new Pair("segment_start_time", String.valueOf(this.segmentStartTime));
                    pairArr[2] = new Pair("segment_end_time", String.valueOf(min));
                    pairArr[3] = new Pair("duration_ms", String.valueOf(min - this.segmentStartTime));
                    pairArr[4] = new Pair("report_reason", min == nextDayStartMillis ? "day_rollover" : str);
                    segments.add(buildEvent("app_usage_duration", min, MapsKt.mapOf(pairArr)));
                    this.segmentStartTime = min;
                }
                // Both fields now point at the end of the covered span, so the next call counts
                // only time after j.
                this.lastTrackedTime = j;
                return segments;
            }
        }
        return EmptyItemList.INSTANCE;
    }

    public final AppUsageEvent buildEvent(String str, long j, Map map) {
        String str2 = this.sessionId;
        // Without a session, Logger2.fail is called and null is returned, so any segment built
        // after the session is cleared holds null.
        if (str2 == null) {
            Logger2.fail("Required value was null.");
            return null;
        }
        Map properties = MapsKt.mutableMapOf(new Pair("event_id", UUID.randomUUID().toString()), new Pair("event_time", String.valueOf(j)), new Pair("session_id", str2));
        String str3 = this.userId;
        if (str3 != null) {
            properties.put("user_id", str3);
        }
        // The caller's properties are added last, so any duplicate key overrides the base
        // event_id, event_time, session_id or user_id.
        properties.putAll(map);
        return new AppUsageEvent(str, MapsKt.toMap(properties));
    }

    /**
     * Adds one day, then zeroes the hour, minute, second and millisecond in UTC+8. An input of
     * exactly midnight therefore returns the following midnight, which keeps every segment in
     * buildUsageSegments longer than zero.
     */
    public static long nextDayStartMillis(long j) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"));
        calendar.setTimeInMillis(j);
        calendar.add(5, 1);
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        return calendar.getTimeInMillis();
    }
}
