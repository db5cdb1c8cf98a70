package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/**
 * Duration values (a long whose low bit tells milliseconds (1) from nanoseconds (0), the amount in
 * the other bits) and JSON reads; also the base of the rejected results.
 */
public abstract class DurationUtils {
    /** ±(2^62 − 1) ms, the infinite durations. */
    private static final long MAX_MILLIS = 4611686018427387903L;
    /** The sum of two infinities of opposite sign. */
    private static final long UNDEFINED_SUM = 9223372036854759646L;

    public static long fromMillis(long millis) {
        return (millis << 1) + 1;
    }

    /** Sums two millisecond amounts; an infinite one wins, and opposite infinities give the undefined sum. */
    public static long addMillis(long a, long b) {
        boolean aInfinite = a == MAX_MILLIS || a == -MAX_MILLIS;
        boolean bInfinite = b == MAX_MILLIS || b == -MAX_MILLIS;
        if (aInfinite && bInfinite && (a ^ b) < 0) {
            return UNDEFINED_SUM;
        }
        if (aInfinite) {
            return a;
        }
        if (bInfinite) {
            return b;
        }
        return a + b;
    }

    /** Units up to seconds are kept in nanoseconds, larger ones in milliseconds. */
    public static long toDuration(int value, TimeUnitCompat unit) {
        if (unit.compareTo(TimeUnitCompat.SECONDS) <= 0) {
            return unit.timeUnit.toNanos(value) << 1;
        }
        long millis = unit.timeUnit.toMillis(value);
        return fromMillis(Math.max(-MAX_MILLIS, Math.min(MAX_MILLIS, millis)));
    }

    /** The text as a JSON object, or null when it is not one. */
    public static JSONObject parseObject(String text) {
        if (text == null) {
            return null;
        }
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            return null;
        }
    }

    /** The first of the keys holding a number (or numeric text), or null. */
    public static Long optLong(JSONObject json, String... keys) {
        for (String key : keys) {
            if (json.has(key) && !json.isNull(key)) {
                try {
                    return Long.valueOf(json.getLong(key));
                } catch (JSONException ignored) {
                }
            }
        }
        return null;
    }

    /** The main tab named by "tab" (any case), or null. */
    public static MainTab readMainTab(JSONObject json) {
        String name = json.optString("tab", "");
        for (MainTab tab : MainTab.values()) {
            if (tab.name().equalsIgnoreCase(name)) {
                return tab;
            }
        }
        return null;
    }

    /** A request to open the content of that type whose id is under the first of the keys, or null without an id. */
    public static ObjectUtils contentTarget(JSONObject json, ContentType type, String... keys) {
        Long id = optLong(json, keys);
        return id != null ? new ContentRequest(type, id) : null;
    }

    /** As contentTarget, reading the text as a JSON object; null when it is not one. */
    public static ObjectUtils contentTargetFromJson(String text, ContentType type, String key) {
        JSONObject json = parseObject(text);
        return json != null ? contentTarget(json, type, key) : null;
    }

    /** A value computed by the initializer on first use, guarded as the mode says. */
    public static LazyValue lazy(LazyThreadSafetyMode mode, Function0 initializer) {
        final Lazy lazy = LazyKt.lazy(mode, initializer);
        return new LazyValue() {
            @Override
            public Object getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }
}
