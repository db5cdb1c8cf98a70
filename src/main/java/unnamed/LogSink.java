/*
 * logToSink is the single entry point, and the kind fixed at construction picks the branch. The
 * FTLogger branch sends a title plus a trimmed stack trace, tagged with native_source, in the
 * background; the Logcat branch merges the stack trace into the message and splits the text across
 * several println calls.
 */
package unnamed;

import android.util.Log;

import com.ft.sdk.FTLogger;
import com.ft.sdk.garble.bean.Status;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Kind 0 forwards native log lines to FTLogger; any other kind writes them
 * to Logcat in chunks of at most 4000 characters.
 */
public class LogSink implements Quill.Writer {
    public final int kind;

    public LogSink(int kind) {
        this.kind = kind;
    }

    public final int logToSink(LogLevel logLevel, String tag, Throwable throwable, String message) {
        int kind = this.kind;
        String stackText = "";
        int start = 0;
        switch (kind) {
            case 0: {
                // A null message throws NullPointerException here, before anything is logged.
                message.getClass();
                int priority = logLevel.priority;
                // Priority 7 or more gives CRITICAL, 6 gives ERROR and anything lower gives
                // WARNING, so priority 3 is still sent as WARNING.
                Status status = priority >= 7 ? Status.CRITICAL : priority >= 6 ? Status.ERROR : Status.WARNING;
                FTLogger instance = FTLogger.getInstance();
                Set entries = NativeLogSupport.ENTRIES;
                String title;
                // The title depends only on whether StringUtils.isException accepts the message;
                // the message text itself is not part of what is sent.
                if (StringUtils.isException(message)) {
                    title = "Native exception";
                } else {
                    title = "Native diagnostic";
                }
                StackTraceElement[] stackTrace;
                String formatted;
                if (throwable != null && (stackTrace = throwable.getStackTrace()) != null) {
                    List frames;
                    // At most the first 32 frames are kept: a 50-frame trace sends frames 0 to 31,
                    // a 20-frame trace sends all 20.
                    if (32 >= stackTrace.length) {
                        frames = ArrayUtils.asList(stackTrace);
                    } else {
                        frames = Arrays.asList(ArrayUtils.copyOfRange(stackTrace, 0, 32));
                        frames.getClass();
                    }
                    formatted = NativeLogSupport.format(
                            CollectionUtils.joinToString(frames, "\n", null, null, new MappingFunction(6), 30));
                } else {
                    formatted = null;
                }
                // With no throwable or no stack trace, stackText stays empty and only the title is
                // sent.
                if (formatted != null) {
                    stackText = formatted;
                }
                instance.logBackground(stackText.length() != 0 ? StringConcat.of(title, "\n", stackText) : title, status,
                        MapsKt.hashMapOf(new Pair("native_source", "quill")), true);
                // Returns 1 whatever the status or content.
                return 1;
            }
            default: {
                int priority = logLevel.priority;
                message.getClass();
                if (throwable != null) {
                    String stackTraceString = Log.getStackTraceString(throwable);
                    stackTraceString.getClass();
                    // The stack trace follows the message after a newline; an empty message is
                    // replaced by the trace alone.
                    if (message.length() == 0) {
                        message = stackTraceString;
                    } else {
                        message = StringConcat.of(message, "\n", stackTraceString);
                    }
                }
                int length = message.length();
                int written = 0;
                int end;
                for (; start < length; start = end) {
                    // Each slice is at most 4000 characters: a 9500-character message prints
                    // 0–4000, 4000–8000 and 8000–9500 in three calls.
                    end = Math.min(start + 4000, length);
                    int result = Log.println(priority, tag, message.substring(start, end));
                    // written keeps the first positive println result and ignores later chunks.
                    if (written <= 0 && result > 0) {
                        written = result;
                    }
                }
                // An empty message still prints one empty line and returns that call's result.
                return length == 0 ? Log.println(priority, tag, "") : written;
            }
        }
    }
}
