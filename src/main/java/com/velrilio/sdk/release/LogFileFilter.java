package com.velrilio.sdk.release;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts the writer's own log files: plain files named with its prefix and the log suffix.
 */
final class LogFileFilter implements FileFilter {
    private final FileLogWriter writer;
    private final String prefix;

    LogFileFilter(FileLogWriter writer, String prefix) {
        this.writer = writer;
        this.prefix = prefix;
    }

    @Override
    public boolean accept(File file) {
        String name = file.getName();
        return file.isFile() && name.startsWith(prefix) && name.endsWith(FileLogWriter.FILE_SUFFIX);
    }
}
