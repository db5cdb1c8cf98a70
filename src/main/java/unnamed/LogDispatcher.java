package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The sink that hands each line on to the sinks of the Quill log front: {@link #instance()} is the
 * one the code logs through, {@link #sinksFor}/{@link #dispatch} the front itself.
 */
public class LogDispatcher extends LogSink {
    private static final String TAG = "LogDispatcher";
    private static final LogDispatcher INSTANCE = new LogDispatcher();

    private LogDispatcher() {
        super(1);
    }

    public static LogDispatcher instance() {
        return INSTANCE;
    }

    public static ArrayList<Quill.Writer> sinksFor(LogLevel level, String tag) {
        return Quill.sinksFor(level, tag);
    }

    public static void dispatch(List<?> targets, LogLevel level, String tag, Throwable throwable, String message) {
        Quill.dispatch(targets, level, tag, throwable, message);
    }

    /** Logs the message (formatted with args when there are any) at the level of the Log priority. */
    public void log(int priority, Throwable throwable, String message, Object... args) {
        LogLevel level = priority >= 6 ? LogLevel.ERROR : priority == 5 ? LogLevel.WARN
                : priority == 4 ? LogLevel.INFO : LogLevel.DEBUG;
        ArrayList<Quill.Writer> targets = Quill.sinksFor(level, TAG);
        if (targets.isEmpty()) {
            return;
        }
        Quill.dispatch(targets, level, TAG, throwable, args.length == 0 ? message : String.format(message, args));
    }
}
