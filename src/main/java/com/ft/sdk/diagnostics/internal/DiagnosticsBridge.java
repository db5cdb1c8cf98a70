/*
 * Turns upload lifecycles, batch statistics and per-thread byte counts into flat key/value events
 * and hands them to at most one process-wide sink. Callers install a sink, then begin() an Attempt
 * before an upload and finish() it afterwards, while batch(), backlog() and record() emit one-off
 * events. To count bytes, a caller stores a Transfer for the current thread with
 * transfer(Transfer), then wraps the request and response streams with output() and input(), which
 * add to its tx and rx. When no sink is installed, begin(), batch() and record() do nothing.
 */
package com.ft.sdk.diagnostics.internal;

import java.io.FilterInputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Forwards upload, batch and byte-transfer accounting events to a single installed sink.
 */
public final class DiagnosticsBridge {

    /**
     * Receives each event as an unmodifiable map; anything it throws is swallowed by deliver().
     */
    public interface Sink {
        void record(Map<String, Object> fields);
    }

    /**
     * Byte counters for one thread; -1 means that direction was never wrapped, and the first
     * output() or input() call resets it to 0 before counting.
     */
    public static final class Transfer {
        public long tx = -1L;
        public long rx = -1L;
    }

    public static final class Attempt {
        private final Sink target;
        private final String id = UUID.randomUUID().toString();
        private final String channel;
        private final long start = System.nanoTime();
        private boolean finished;

        /**
         * Emits upload_start at once, with payload_bytes only when non-negative; the sink is
         * captured here, so this attempt keeps reporting to it even after uninstall().
         */
        private Attempt(Sink target, String channel, long payloadBytes) {
            this.target = target;
            this.channel = channel;
            Map<String, Object> event = event("upload_start", channel);
            event.put("attempt_id", id);
            if (payloadBytes >= 0) {
                event.put("payload_bytes", payloadBytes);
            }
            deliver(target, event);
        }

        /**
         * Synchronized and guarded by finished, so only the first call emits upload_end. For
         * example, 2,500,000 ns gives 2.5 ms; status 204 counts as success and 304 as failure.
         * byte_availability is observed only when both byte counts are non-negative.
         */
        public synchronized void finish(int statusCode, long requestBytes, long responseBytes, String byteSource) {
            if (finished) {
                return;
            }
            finished = true;
            Map<String, Object> event = event("upload_end", channel);
            event.put("attempt_id", id);
            event.put("duration_ms", (System.nanoTime() - start) / 1_000_000d);
            event.put("status_code", statusCode);
            event.put("outcome", statusCode >= 200 && statusCode < 300 ? "success" : "failure");
            if (requestBytes >= 0) {
                event.put("request_body_bytes", requestBytes);
            }
            if (responseBytes >= 0) {
                event.put("response_body_bytes", responseBytes);
            }
            event.put("byte_source", byteSource);
            event.put("byte_availability", requestBytes >= 0 && responseBytes >= 0 ? "observed" : "unavailable_or_partial");
            deliver(target, event);
        }
    }

    /**
     * Each thread sees only the Transfer it set, so wrappers on different threads never share
     * counters.
     */
    private static final ThreadLocal<Transfer> transfers = new ThreadLocal<>();
    private static volatile Sink sink;

    private DiagnosticsBridge() {
    }

    /**
     * A negative count emits nothing; bytes is passed as -1 so the event carries no bytes key.
     */
    public static void backlog(String channel, long count) {
        if (count >= 0) {
            record("backlog", channel, count, -1, "observed_storage");
        }
    }

    public static void batch(String channel, long count, long bytes, long ageMillis, String ageSource) {
        // Reading the volatile field once keeps the null check and the delivery on the same sink
        // if another thread uninstalls meanwhile.
        Sink target = sink;
        if (target == null) {
            return;
        }
        Map<String, Object> event = event("batch", channel);
        if (count >= 0) {
            event.put("count", count);
        }
        if (bytes >= 0) {
            event.put("bytes", bytes);
        }
        if (ageMillis >= 0) {
            event.put("age_ms", ageMillis);
        }
        event.put("age_source", ageSource);
        deliver(target, event);
    }

    /**
     * Returns null when no sink is installed, so callers must check before calling finish().
     */
    public static Attempt begin(String channel, long payloadBytes) {
        Sink target = sink;
        return target == null ? null : new Attempt(target, channel, payloadBytes);
    }

    /**
     * Replay keywords are tested first, so rum_resource maps to replay and rum_log to log;
     * normalized names map to themselves, so normalizing twice is harmless.
     */
    public static String channel(String value) {
        if (value == null) {
            return "other";
        }
        value = value.toLowerCase(Locale.US);
        if (value.contains("replay") || value.contains("resource") || value.contains("snapshot")) {
            return "replay";
        }
        if (value.contains("log")) {
            return "log";
        }
        if (value.contains("rum")) {
            return "rum";
        }
        return "other";
    }

    private static void deliver(Sink target, Map<String, Object> event) {
        if (target == null) {
            return;
        }
        // Catching Throwable keeps any error raised by the sink from reaching the caller.
        try {
            target.record(Collections.unmodifiableMap(event));
        } catch (Throwable ignored) {
        }
    }

    public static boolean enabled() {
        return sink != null;
    }

    /**
     * LinkedHashMap keeps insertion order, so event_type, channel and time_ms lead every event.
     */
    public static Map<String, Object> event(String type, String channel) {
        Map<String, Object> event = new LinkedHashMap<>();
        event.put("event_type", type);
        event.put("channel", channel(channel));
        event.put("time_ms", System.currentTimeMillis());
        return event;
    }

    /**
     * Returns the stream unchanged when the thread has no Transfer or the stream is null. Only
     * positive reads count, so end-of-stream adds nothing.
     */
    public static InputStream input(InputStream input) {
        Transfer current = transfer();
        if (current == null || input == null) {
            return input;
        }
        // Reset only from -1, so several streams wrapped during one transfer accumulate into the
        // same rx.
        if (current.rx < 0) {
            current.rx = 0;
        }
        return new FilterInputStream(input) {
            @Override
            public int read() throws IOException {
                int value = in.read();
                if (value >= 0) {
                    current.rx++;
                }
                return value;
            }

            @Override
            public int read(byte[] buffer, int offset, int length) throws IOException {
                int count = in.read(buffer, offset, length);
                if (count > 0) {
                    current.rx += count;
                }
                return count;
            }
        };
    }

    /**
     * The first installer wins; a later call returns false and leaves the existing sink.
     */
    public static synchronized boolean install(Sink newSink) {
        if (sink != null) {
            return false;
        }
        sink = newSink;
        return true;
    }

    public static OutputStream output(OutputStream output) {
        Transfer current = transfer();
        if (current == null) {
            return output;
        }
        if (current.tx < 0) {
            current.tx = 0;
        }
        return new FilterOutputStream(output) {
            @Override
            public void write(int value) throws IOException {
                out.write(value);
                current.tx++;
            }

            // Counting after the delegate means a write that throws adds nothing.
            @Override
            public void write(byte[] buffer, int offset, int length) throws IOException {
                out.write(buffer, offset, length);
                current.tx += length;
            }
        };
    }

    /**
     * Negative count or bytes are left out, while reason is always written, even when null.
     */
    public static void record(String type, String channel, long count, long bytes, String reason) {
        Sink target = sink;
        if (target == null) {
            return;
        }
        Map<String, Object> event = event(type, channel);
        if (count >= 0) {
            event.put("count", count);
        }
        if (bytes >= 0) {
            event.put("bytes", bytes);
        }
        event.put("reason", reason);
        deliver(target, event);
    }

    /**
     * Null removes the entry instead of storing null, so a reused thread keeps no old Transfer.
     */
    public static void transfer(Transfer value) {
        if (value == null) {
            transfers.remove();
        } else {
            transfers.set(value);
        }
    }

    /**
     * Clears only when given the currently installed sink, so a stale owner cannot remove a newer
     * one.
     */
    public static synchronized void uninstall(Sink previous) {
        if (sink == previous) {
            sink = null;
        }
    }

    public static Transfer transfer() {
        return transfers.get();
    }
}
