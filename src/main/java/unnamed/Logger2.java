/*
 * Three kinds of static helpers share this class: some always throw IllegalArgumentException or
 * IllegalStateException with the given message, some only write a line to android.util.Log, and
 * the rest pass straight through to Quill's sink list, sink lookup and dispatch. It keeps no state
 * of its own.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Argument and state failures (thrown), plain Android log lines for the forms that only
 * report, and the Quill log front (sinks, dispatch) under this name.
 */
public class Logger2 {
    private static final String TAG = "Logger2";

    /**
     * Both lists are the very object Quill.sinks, so a sink added through either one is a sink
     * Quill dispatches to.
     */
    public static final CopyOnWriteArrayList<Quill.Writer> sinks = Quill.sinks;

    public static final CopyOnWriteArrayList<Quill.Writer> loggers = Quill.sinks;

    public static ArrayList<Quill.Writer> sinksFor(LogLevel level, String tag) {
        return Quill.sinksFor(level, tag);
    }

    public static ArrayList<Quill.Writer> loggersFor(LogLevel level, String tag) {
        return Quill.sinksFor(level, tag);
    }

    public static void dispatch(List<?> targets, LogLevel level, String tag, Throwable throwable, String message) {
        Quill.dispatch(targets, level, tag, throwable, message);
    }

    public static void log(List<?> targets, LogLevel level, String tag, Throwable throwable, String message) {
        Quill.dispatch(targets, level, tag, throwable, message);
    }

    /**
     * Never returns normally; it always throws.
     */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /**
     * This one-argument error throws, while the two-argument error below only logs, so the
     * argument count decides.
     */
    public static void error(String message) {
        throw new IllegalStateException(message);
    }

    public static void failState(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    /**
     * String.valueOf writes a null message as the text "null".
     */
    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void warn(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    /**
     * Logs under Logger2's own tag, with the throwable's text as the message and its stack trace
     * attached.
     */
    public static void printThrowable(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable), throwable);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }

    public static void report(String message) {
        Log.e(TAG, message);
    }

    public static void g(String message) {
        Log.w(TAG, message);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }
}
