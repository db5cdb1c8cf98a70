/*
 * Tests FTDataQueue as a bounded queue of lines. It checks what each CacheDiscard mode does when
 * the queue is full, how the deprecated DBCacheDiscard setting maps onto those modes, and that
 * take and restore keep the order.
 */
package com.ft.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class FTDataQueueTest {

    @Test
    public void discardDropsTheNewLineAtTheLimit() {
        // With capacity 2, the third add is refused and returns false, one discard is counted and
        // the first two lines stay.
        FTDataQueue queue = new FTDataQueue(2, CacheDiscard.DISCARD);
        assertTrue(queue.add("a"));
        assertTrue(queue.add("b"));
        assertFalse(queue.add("c"));
        assertEquals(Arrays.asList("a", "b"), queue.snapshot());
        assertEquals(1, queue.discardedCount());
    }

    @Test
    public void discardOldestDropsTheOldestLineAtTheLimit() {
        FTDataQueue queue = new FTDataQueue(2, CacheDiscard.DISCARD_OLDEST);
        queue.add("a");
        queue.add("b");
        // Under DISCARD_OLDEST the add still succeeds and "a", the oldest line, is evicted.
        assertTrue(queue.add("c"));
        assertEquals(Arrays.asList("b", "c"), queue.snapshot());
    }

    @Test
    public void theDeprecatedSettingMapsOntoTheSameRules() {
        assertEquals(CacheDiscard.DISCARD_OLDEST,
                FTSDKConfig.builder("http://127.0.0.1:1/").setDBCacheDiscard(DBCacheDiscard.DISCARD_OLDEST).getCacheDiscard());
        assertEquals(CacheDiscard.DISCARD,
                FTSDKConfig.builder("http://127.0.0.1:1/").setDBCacheDiscard(DBCacheDiscard.DISCARD).getCacheDiscard());
    }

    @Test
    public void batchesComeInOrderAndAFailedBatchGoesBackInFront() {
        FTDataQueue queue = new FTDataQueue(10, CacheDiscard.DISCARD);
        for (String line : new String[]{"1", "2", "3", "4", "5"}) queue.add(line);
        // take(2) removes the two oldest lines, and restore puts them back ahead of "3". A batch
        // that failed is retried first, in its original order.
        List<String> batch = queue.take(2);
        assertEquals(Arrays.asList("1", "2"), batch);
        queue.restore(batch);
        assertEquals(Arrays.asList("1", "2", "3", "4", "5"), queue.snapshot());
    }
}
