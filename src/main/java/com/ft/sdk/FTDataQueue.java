package com.ft.sdk;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * Lines waiting for upload, per write path. At the cache limit the discard rule decides: DISCARD drops
 * the new line, DISCARD_OLDEST drops the oldest. A failed upload puts its batch back in front.
 */
final class FTDataQueue {
    private final Deque<String> lines = new ArrayDeque<>();
    private final int maxCount;
    private final CacheDiscard discard;
    private int discarded;

    FTDataQueue(int maxCount, CacheDiscard discard) {
        this.maxCount = Math.max(1, maxCount);
        this.discard = discard == null ? CacheDiscard.DISCARD : discard;
    }

    synchronized boolean add(String line) {
        if (lines.size() >= maxCount) {
            discarded++;
            if (discard == CacheDiscard.DISCARD) return false;
            lines.pollFirst();
        }
        lines.addLast(line);
        return true;
    }

    synchronized List<String> take(int count) {
        List<String> batch = new ArrayList<>();
        while (batch.size() < count && !lines.isEmpty()) batch.add(lines.pollFirst());
        return batch;
    }

    /** Puts a batch that failed to upload back in front, within the cache limit. */
    synchronized void restore(List<String> batch) {
        for (int i = batch.size() - 1; i >= 0 && lines.size() < maxCount; i--) lines.addFirst(batch.get(i));
    }

    synchronized int size() {
        return lines.size();
    }

    synchronized List<String> snapshot() {
        return new ArrayList<>(lines);
    }

    synchronized int discardedCount() {
        return discarded;
    }
}
