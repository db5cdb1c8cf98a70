package unnamed;

/**
 * Log severity of the app's log sinks; priority follows the android.util.Log values.
 */
public enum LogLevel {
    DEBUG(3),
    INFO(4),
    WARN(5),
    ERROR(6);

    public final int priority;

    LogLevel(int priority) {
        this.priority = priority;
    }
}
