package com.velrilio.sdk.release;

import java.io.File;
import java.util.Comparator;

/**
 * Orders log files oldest first (by last change, then by name, whose timestamp sorts the same
 * way), so trimming deletes from the front.
 */
final class LogFileComparator implements Comparator<File> {
    private final FileLogWriter writer;

    LogFileComparator(FileLogWriter writer) {
        this.writer = writer;
    }

    @Override
    public int compare(File a, File b) {
        int byTime = Long.compare(a.lastModified(), b.lastModified());
        return byTime != 0 ? byTime : a.getName().compareTo(b.getName());
    }
}
