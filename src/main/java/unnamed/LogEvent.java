package unnamed;

import java.util.List;

/**
 * One log line as handed to the registered log handlers.
 */
public final class LogEvent {
    public int type;
    public int level;
    public long timestamp;
    public String tag;
    public List<String> tagList;
    public String threadName;
    public Throwable throwable;
    public String message;
}
