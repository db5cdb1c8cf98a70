/*
 * Keeps a bounded, time-ordered log of app state changes and answers which state or states the app
 * was in at an instant or over an interval. record appends a change stamped with the wall clock,
 * and at, during and between read the log. Every call first runs observeClock, which checks
 * wall-clock progress against a monotonic clock and latches incomparable when the two disagree
 * beyond the tolerance. Once latched, every query returns unknown for the life of the instance.
 */
package com.ft.sdk;

import android.os.SystemClock;

import java.util.ArrayDeque;
import java.util.UUID;

final class AppStateHistory {

    public interface Clock {
        long epochNanos();

        long monotonicNanos();
    }

    public static final class Entry {
        final long time;
        final String state;

        public Entry(long time, String state) {
            this.time = time;
            this.state = state;
        }
    }

    static final String UNKNOWN = "unknown";
    static final String FOREGROUND = "foreground";
    static final String BACKGROUND = "background";
    static final String MIXED = "foreground_and_background";

    /**
     * Once a record pushes the log past 128 entries, the oldest entry is dropped, so queries that
     * start before the new first entry return unknown.
     */
    private static final int CAPACITY = 128;
    /**
     * 10 ms in nanoseconds: the slack allowed between the two clocks, and for query ends slightly
     * after now.
     */
    private static final long CLOCK_TOLERANCE = 10_000_000;

    private final ArrayDeque<Entry> entries = new ArrayDeque<>();
    private final Clock clock;

    private long lastMonotonicBefore;
    private long lastEpoch;
    private long lastMonotonic;
    private boolean incomparable;
    final String processToken = UUID.randomUUID().toString();

    public AppStateHistory() {
        this(new Clock() {
            @Override
            public long epochNanos() {
                return System.currentTimeMillis() * 1_000_000;
            }

            @Override
            public long monotonicNanos() {
                return SystemClock.elapsedRealtimeNanos();
            }
        });
    }

    public AppStateHistory(Clock clock) {
        this.clock = clock;
        lastMonotonicBefore = clock.monotonicNanos();
        lastEpoch = clock.epochNanos();
        lastMonotonic = clock.monotonicNanos();
        // The log starts with an unknown entry at construction time and only shrinks when it is
        // over capacity, so peekFirst and peekLast never see an empty deque.
        entries.add(new Entry(lastEpoch, UNKNOWN));
    }

    public synchronized String at(long epochNanos) {
        return between(epochNanos, epochNanos);
    }

    public synchronized String between(long fromEpochNanos, long toEpochNanos) {
        long nowEpochNanos = observeClock();
        if (incomparable || fromEpochNanos <= 0 || toEpochNanos < fromEpochNanos
                || toEpochNanos > nowEpochNanos + CLOCK_TOLERANCE
                || fromEpochNanos < entries.peekFirst().time) {
            return UNKNOWN;
        }
        boolean foreground = false;
        boolean background = false;
        String currentState = UNKNOWN;
        // Example: with entries 100 unknown, 200 foreground and 300 background, between(250, 350)
        // carries foreground as the state at 250. It then meets 300 inside the range and marks
        // foreground, and the trailing check adds background, giving the mixed value.
        for (Entry entry : entries) {
            if (entry.time <= fromEpochNanos) {
                currentState = entry.state;
                continue;
            }
            if (entry.time >= toEpochNanos) {
                break;
            }
            foreground |= FOREGROUND.equals(currentState);
            background |= BACKGROUND.equals(currentState);
            currentState = entry.state;
        }
        foreground |= FOREGROUND.equals(currentState);
        background |= BACKGROUND.equals(currentState);
        return foreground && background ? MIXED : foreground ? FOREGROUND :
                background ? BACKGROUND : UNKNOWN;
    }

    public synchronized String during(long epochNanos, long durationNanos) {
        return durationNanos < 0 || epochNanos > Long.MAX_VALUE - durationNanos
                ? UNKNOWN : between(epochNanos, epochNanos + durationNanos);
    }

    public synchronized long record(String state) {
        long epochNanos = observeClock();
        Entry last = entries.peekLast();
        if (!last.state.equals(state)) {
            // A timestamp earlier than the last entry would break ordering, so the history is
            // marked incomparable. An equal timestamp replaces the last entry, leaving one state
            // per instant.
            if (epochNanos < last.time) {
                incomparable = true;
            }
            if (epochNanos == last.time) {
                entries.removeLast();
            }
            entries.addLast(new Entry(epochNanos, state));
            if (entries.size() > CAPACITY) {
                entries.removeFirst();
            }
        }
        return epochNanos;
    }

    private long observeClock() {
        long monotonicBefore = clock.monotonicNanos();
        long currentEpoch = clock.epochNanos();
        long monotonicAfter = clock.monotonicNanos();
        long monotonicDelta = monotonicBefore - lastMonotonic;
        long epochDelta = currentEpoch - lastEpoch;
        // Example: if the monotonic clock moved 50 ms but the wall clock moved 5 s, epochDelta
        // exceeds the widest monotonic window plus 10 ms and the history is marked incomparable. A
        // wall clock set backwards fails the lower bound instead.
        if (monotonicBefore < lastMonotonic || monotonicAfter < monotonicBefore
                || epochDelta < monotonicDelta - CLOCK_TOLERANCE
                || epochDelta > monotonicAfter - lastMonotonicBefore + CLOCK_TOLERANCE) {
            incomparable = true;
        }
        lastEpoch = currentEpoch;
        lastMonotonicBefore = monotonicBefore;
        lastMonotonic = monotonicAfter;
        return currentEpoch;
    }
}
