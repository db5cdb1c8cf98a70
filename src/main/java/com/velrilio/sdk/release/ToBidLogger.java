/*
 * ILogger implementation that, for each level, reads the lazy message, records it through
 * LogCollector.record and prints it through TrackLog, or android.util.Log.wtf for the wtf level.
 * Verbose, debug, warn, error and wtf calls pass only when debug mode is on and the call's level
 * is at least the configured threshold, while info calls skip that check. Sub-tag variants prefix
 * "[subTag] " to the text and record it under the sub-tag. Two holder singletons give a primary
 * and a secondary logger, each with its own debug flag, threshold and tag.
 */
package com.velrilio.sdk.release;

import android.util.Log;

import com.ft.sdk.garble.utils.TrackLog;
import com.velrilio.sdk.common.logger.LogCollector;
import com.velrilio.sdk.common.logger.LogFactory;

public final class ToBidLogger implements LogFactory.ILogger {

    /**
     * Same values as the android.util.Log priorities, so higher numbers are more severe.
     */
    public static final int LEVEL_VERBOSE = 2;
    public static final int LEVEL_DEBUG = 3;
    public static final int LEVEL_INFO = 4;
    public static final int LEVEL_WARN = 5;
    public static final int LEVEL_ERROR = 6;
    public static final int LEVEL_WTF = 7;


    public static final String DEFAULT_TAG = "ToBid";

    public static final class LoggerHolder {
        public static final ToBidLogger INSTANCE = new ToBidLogger();

        public static ToBidLogger getInstance() {
            return INSTANCE;
        }
    }

    /**
     * A separate instance, so setDebugMode or setCustomTAG on one logger does not affect the
     * other.
     */
    public static final class SecondaryLoggerHolder {
        public static final ToBidLogger INSTANCE = new ToBidLogger();

        public static ToBidLogger getInstance() {
            return INSTANCE;
        }
    }

    public static LogFactory.ILogger getInstance() {
        return LoggerHolder.getInstance();
    }

    public static LogFactory.ILogger getSecondaryInstance() {
        return SecondaryLoggerHolder.getInstance();
    }

    public boolean debug = false;
    public int level = LogLevel.DEFAULT;
    public String tag = DEFAULT_TAG;

    public ToBidLogger() {
    }

    @Override
    public void setCustomTAG(String cusTag) {
        // Applies to later calls only; sub-tag variants still record under their sub-tag.
        tag = cusTag;
    }

    @Override
    public void v(LogFactory.ILazyValue<String> msg) {
        // isLoggable is evaluated first, so a filtered-out call never asks the lazy value for its
        // message.
        if (isLoggable(LEVEL_VERBOSE) && msg != null && msg.get() != null) {
            String value = msg.get();
            LogCollector.record(LEVEL_VERBOSE, tag, value);
            TrackLog.v(tag, value);
        }
    }

    @Override
    public void v(String subTag, LogFactory.ILazyValue<String> msg) {
        if (isLoggable(LEVEL_VERBOSE) && msg != null && msg.get() != null) {
            // For subTag "Net" and message "ok" the text is "[Net] ok", recorded under tag "Net".
            String value = new StringBuilder().append('[').append(subTag).append("] ").append(msg.get()).toString();
            LogCollector.record(LEVEL_VERBOSE, subTag, value);
            // This verbose variant passes subTag to TrackLog, whereas the other sub-tag variants
            // pass the logger's main tag.
            TrackLog.v(subTag, value);
        }
    }

    @Override
    public void d(LogFactory.ILazyValue<String> msg) {
        if (isLoggable(LEVEL_DEBUG) && msg != null && msg.get() != null) {
            String value = msg.get();
            LogCollector.record(LEVEL_DEBUG, tag, value);
            TrackLog.d(tag, value);
        }
    }

    @Override
    public void d(String subTag, LogFactory.ILazyValue<String> msg) {
        if (isLoggable(LEVEL_DEBUG) && msg != null && msg.get() != null) {
            String value = new StringBuilder().append('[').append(subTag).append("] ").append(msg.get()).toString();
            LogCollector.record(LEVEL_DEBUG, subTag, value);
            TrackLog.d(tag, value);
        }
    }

    @Override
    public void d(String subTag, LogFactory.ILazyValue<String> fmt, Object... args) {
        if (isLoggable(LEVEL_DEBUG) && fmt != null && fmt.get() != null) {
            // Formats with the given args before prefixing: fmt "%d ads" with 3 under subTag "Net"
            // gives "[Net] 3 ads".
            String value = new StringBuilder().append('[').append(subTag).append("] ").append(String.format(fmt.get(), args)).toString();
            LogCollector.record(LEVEL_DEBUG, subTag, value);
            TrackLog.d(tag, value);
        }
    }

    @Override
    public void i(LogFactory.ILazyValue<String> msg) {
        // No isLoggable check, so info messages are recorded and printed even when debug mode is
        // off.
        if (msg != null && msg.get() != null) {
            String value = msg.get();
            LogCollector.record(LEVEL_INFO, tag, value);
            TrackLog.i(tag, value);
        }
    }

    @Override
    public void i(String subTag, LogFactory.ILazyValue<String> msg) {
        if (msg != null && msg.get() != null) {
            String value = new StringBuilder().append('[').append(subTag).append("] ").append(msg.get()).toString();
            LogCollector.record(LEVEL_INFO, subTag, value);
            TrackLog.i(tag, value);
        }
    }

    @Override
    public void w(LogFactory.ILazyValue<String> msg) {
        if (isLoggable(LEVEL_WARN) && msg != null && msg.get() != null) {
            String value = msg.get();
            LogCollector.record(LEVEL_WARN, tag, value);
            TrackLog.w(tag, value);
        }
    }

    @Override
    public void w(String subTag, LogFactory.ILazyValue<String> msg) {
        if (isLoggable(LEVEL_WARN) && msg != null && msg.get() != null) {
            String value = new StringBuilder().append('[').append(subTag).append("] ").append(msg.get()).toString();
            LogCollector.record(LEVEL_WARN, subTag, value);
            TrackLog.w(tag, value);
        }
    }

    @Override
    public void e(LogFactory.ILazyValue<String> msg) {
        if (isLoggable(LEVEL_ERROR) && msg != null && msg.get() != null) {
            String value = msg.get();
            LogCollector.record(LEVEL_ERROR, tag, value);
            TrackLog.e(tag, value);
        }
    }

    @Override
    public void e(String subTag, LogFactory.ILazyValue<String> msg) {
        if (isLoggable(LEVEL_ERROR) && msg != null && msg.get() != null) {
            String value = new StringBuilder().append('[').append(subTag).append("] ").append(msg.get()).toString();
            LogCollector.record(LEVEL_ERROR, subTag, value);
            TrackLog.e(tag, value);
        }
    }

    @Override
    public void e(String subTag, LogFactory.ILazyValue<String> fmt, Object... args) {
        if (isLoggable(LEVEL_ERROR) && fmt != null && fmt.get() != null) {
            String value = new StringBuilder().append('[').append(subTag).append("] ").append(String.format(fmt.get(), args)).toString();
            LogCollector.record(LEVEL_ERROR, subTag, value);
            TrackLog.e(tag, value);
        }
    }

    @Override
    public void wtf(LogFactory.ILazyValue<String> msg) {
        if (isLoggable(LEVEL_WTF) && msg != null && msg.get() != null) {
            String value = msg.get();
            LogCollector.record(LEVEL_WTF, tag, value);
            // Goes to android.util.Log.wtf directly instead of TrackLog.
            Log.wtf(tag, value);
        }
    }

    @Override
    public void wtf(String subTag, LogFactory.ILazyValue<String> msg) {
        if (isLoggable(LEVEL_WTF) && msg != null && msg.get() != null) {
            String value = new StringBuilder().append('[').append(subTag).append("] ").append(msg.get()).toString();
            LogCollector.record(LEVEL_WTF, subTag, value);
            Log.wtf(tag, value);
        }
    }

    @Override
    public boolean isDebug() {
        return debug;
    }

    @Override
    public void setDebugMode(boolean debug, int level) {
        // Both values are replaced together; passing debug false silences every level except info.
        this.debug = debug;
        this.level = level;
    }

    public final boolean isLoggable(int level) {
        // With debug on and threshold 4, a debug call (3) is rejected and a warn call (5) passes;
        // with debug off everything is rejected.
        return this.debug && this.level <= level;
    }

    public static String joinTags(String[] tags) {
        // Null or empty input gives "" rather than an empty pair of brackets.
        if (tags == null || tags.length == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String tag : tags) {
            // Each tag is bracketed and followed by a space, so {"A","B"} gives "[A] [B] " with a
            // trailing space.
            sb.append('[').append(tag).append("] ");
        }
        return sb.toString();
    }

    public final String formatArgs(Object... args) {
        if (args == null || args.length == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (Object arg : args) {
            // String.valueOf renders a null argument as "null" instead of throwing.
            sb.append('[').append(String.valueOf(arg)).append("] ");
        }
        return sb.toString();
    }

    public final LogFactory.ILazyValue<String> createLazyMessage(final String... tags) {
        return new LogFactory.ILazyValue<String>() {
            @Override
            public String get_2() {
                // The tags array is captured, so the join is recomputed on every call.
                return joinTags(tags);
            }
        };
    }

}
