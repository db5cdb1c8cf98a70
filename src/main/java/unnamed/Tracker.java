/*
 * Records an analytics event: trackEvent checks that an uploader is set and runs in the main
 * process, cleans the name and parameters into a string map, encodes the event to JSON to check
 * its size, then sends it at once or queues it. Every outcome is a TrackResult, with failures
 * carrying a reason, and queued events also count as success. The uploader in trackerRef is read
 * once per call.
 */
package unnamed;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.Pair;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public abstract class Tracker {
    /**
     * Stays null until an uploader is stored, and every call before then fails as not initialized.
     */
    public static final AtomicReference trackerRef = new AtomicReference<>(null);

    public static final Gson gson = new Gson();

    public static TrackResult trackEvent(String eventName, Pair[] params, boolean autoInjectIdentity) {
        TrackerUploader uploader = (TrackerUploader) trackerRef.get();
        if (uploader == null) {
            return new TrackFailure(TrackFailureReason.NOT_INITIALIZED);
        }
        TrackSuccess success = TrackSuccess.INSTANCE;
        if (!uploader.mainProcess) {
            return new TrackFailure(TrackFailureReason.NON_MAIN_PROCESS);
        }
        // 事件 id: 微秒级时间戳 + 自增序号取模 1000
        long timeMicros = System.currentTimeMillis() * 1000L;
        // A counter value of 1234 adds 234 to the microsecond time.
        long eventId = ((AtomicLong) TrackerUploader.idSource.counter).incrementAndGet() % 1000L + timeMicros;
        EventEncoder encoder = uploader.encoder;
        String name = StringsKt.trim(eventName).toString();
        EncodeResult encodeResult;
        if (StringsKt.isBlank(name)) {
            encodeResult = new EncodeFailure(TrackFailureReason.BLANK_EVENT_NAME);
        } else {
            LinkedHashMap map = new LinkedHashMap<>();
            for (Pair param : params) {
                String rawKey = (String) param.getFirst();
                // A null key becomes empty and is then skipped along with blank keys; null values
                // are skipped too. A repeated key keeps its first position but takes the last
                // value.
                String key = rawKey != null ? StringsKt.trim(rawKey).toString() : null;
                if (key == null) {
                    key = "";
                }
                Object value = param.getSecond();
                if (value != null && !StringsKt.isBlank(key)) {
                    String text;
                    if (StringsKt.endsWith(key, "_duration", false)) {
                        // 时长参数除以 1000 后上报, 非正数记为 "0"
                        long duration;
                        if (value instanceof Number) {
                            duration = ((Number) value).longValue();
                        } else if (value instanceof String) {
                            Long parsed = StringsKt.toLongOrNull((String) value);
                            duration = parsed != null ? parsed : 0L;
                        } else {
                            duration = 0L;
                        }
                        // The suffix test is case-sensitive. For play_duration, 2500 gives "2",
                        // 999 gives "0" through integer division, and -5 or "abc" give "0".
                        text = duration <= 0L ? "0" : String.valueOf(duration / 1000L);
                    } else {
                        text = value.toString();
                    }
                    map.put(key, text);
                }
            }
            if (autoInjectIdentity) {
                Identity identity = ((IdentityProvider) encoder.identityProvider).current();
                // user_id is added only when the caller did not pass one and the current identity
                // has a non-blank userId.
                if (!map.containsKey("user_id") && identity != null) {
                    String userId = identity.userId;
                    if (userId != null && !StringsKt.isBlank(userId)) {
                        map.put("user_id", userId);
                    }
                }
                map.containsKey("user_nickname");
            }
            long currentTimeMillis = System.currentTimeMillis();
            // An event with no parameters carries a null map.
            TrackerEvent event = new TrackerEvent(name, currentTimeMillis, map.isEmpty() ? null : map);
            String json = ((Gson) encoder.gson).toJson(event);
            byte[] bytes = json.getBytes(Charsets.UTF_8);
            int length = bytes.length;
            // 序列化后超过 16384 字节的事件不上报
            if (length > 16384) {
                encodeResult = new EncodeFailure(TrackFailureReason.EVENT_TOO_LARGE);
            } else {
                encodeResult = new EncodedEvent(new QueuedEvent(eventId, event), length);
            }
        }
        if (encodeResult instanceof EncodeFailure) {
            return new TrackFailure(((EncodeFailure) encodeResult).reason);
        }
        if (encodeResult instanceof EncodedEvent) {
            EncodedEvent encoded = (EncodedEvent) encodeResult;
            boolean busy = uploader.busy.get();
            int size = encoded.size;
            QueuedEvent queued = encoded.event;
            // Sends at once only when the uploader is not busy and is ready.
            if (!busy && uploader.ready.get()) {
                uploader.dispatch(queued, size);
                return success;
            }
            // 暂不能发送时先入队, 稍后调度
            uploader.pendingEvents.offer(new PendingEvent(queued, size));
            ScheduleReason reason = ScheduleReason.THRESHOLD;
            uploader.scheduleDelayed.set(true);
            CopyOnWriteArrayList sinks = Quill.sinks;
            LogLevel level = LogLevel.INFO;
            ArrayList targets = Quill.sinksFor(level, "TrackerRuntime");
            // The log line is built only when some sink takes INFO for this tag; if building it
            // throws, that error is logged instead and success is still returned.
            if (!targets.isEmpty()) {
                String message;
                try {
                    message = "Tracker schedule delayed. reason=" + reason;
                } catch (Throwable e) {
                    Quill.dispatch(targets, level, "TrackerRuntime", e, "Quill message supplier failed.");
                    return success;
                }
                Quill.dispatch(targets, level, "TrackerRuntime", null, message);
            }
            return success;
        }
        // Each branch above assigns an EncodeFailure or an EncodedEvent, so control reaches this
        // point only if that stops holding.
        ResultChecks.noMatchingBranch();
        return null;
    }
}
