// Stand-in for the ToBid mediation SDK's log collector: keeps the latest log lines in memory.
package com.velrilio.sdk.common.logger;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public final class LogCollector {
    private static final int CAPACITY = 500;
    private static final Deque<String> LINES = new ArrayDeque<>();

    private LogCollector() {
    }

    public static synchronized void record(int level, String tag, String message) {
        if (LINES.size() == CAPACITY) LINES.pollFirst();
        LINES.addLast(level + "/" + tag + ": " + message);
    }

    public static synchronized List<String> lines() {
        return new ArrayList<>(LINES);
    }
}
