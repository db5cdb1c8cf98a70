/*
 * Tagged logging front end whose calls all funnel into dispatch. dispatch builds a LogEvent only
 * when ListenerRegistry holds a global listener or a per-tag handler, formats the message by
 * filling {} placeholders, then hands the event to every global listener and, if the logger has a
 * non-empty tag, to the handler registered under that tag. The shared instance maps each level
 * method to a level number and an event type.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public abstract class Logger3 {
    public static final ConcurrentHashMap loggers = new ConcurrentHashMap<>();
    /**
     * Starts with one entry, "logger@" plus this logger's hash code, and is placed ahead of any
     * extra tags a call supplies.
     */
    public final ArrayList<String> tagList = new ArrayList<>();
    /**
     * While null or empty, dispatch skips the per-tag handler lookup.
     */
    public String tag;

    /** The process's logger: each call becomes one dispatched event (levels as android.util.Log numbers them). */
    private static final Logger3 instance = new Logger3() {
        @Override
        public void debug(String str, Object... objArr) {
            dispatch(0, 3, null, null, str, objArr);
        }

        @Override
        public void error(List<String> list, String str, Throwable th, Object... objArr) {
            dispatch(0, 6, list, th, str, objArr);
        }

        @Override
        public void info(String str, Object... objArr) {
            dispatch(0, 4, null, null, str, objArr);
        }

        // logTagged, logTaggedAlt and logThrowable pass their int as the event type, whereas
        // logTaggedLevel passes it as the level with type 0.
        @Override
        public void logTagged(int i, List<String> list, String str, Object... objArr) {
            dispatch(i, 4, list, null, str, objArr);
        }

        @Override
        public void logTaggedAlt(int i, List<String> list, String str, Object... objArr) {
            dispatch(i, 3, list, null, str, objArr);
        }

        @Override
        public void logTaggedLevel(int i, List<String> list, String str, Object... objArr) {
            dispatch(0, i, list, null, str, objArr);
        }

        @Override
        public void logThrowable(int i, Throwable th, String str, Object... objArr) {
            dispatch(i, 6, null, th, str, objArr);
        }

        @Override
        public void warn(String str, Object... objArr) {
            dispatch(0, 5, null, null, str, objArr);
        }
    };

    public Logger3() {
        this.tagList.add("logger@" + hashCode());
    }

    public static Logger3 getInstance() {
        return instance;
    }

    /**
     * Replaces each "{}" in turn with the next argument's toString, a null argument giving empty
     * text; for example format("a{}b{}", 1) yields "a1b" because the second placeholder has no
     * argument left. Any exception returns the pattern unchanged.
     */
    public static String format(String pattern, Object... args) {
        try {
            StringBuilder builder = new StringBuilder();
            if (args.length == 0 || !pattern.contains("{}")) {
                builder.append(pattern);
            } else {
                int length = pattern.length();
                int argIndex = 0;
                int position = 0;
                while (position < length) {
                    char current = pattern.charAt(position);
                    // At the last character next is a space, so a trailing "{" is copied
                    // literally.
                    char next = position < length - 1 ? pattern.charAt(position + 1) : ' ';
                    if (current != '{' || next != '}') {
                        builder.append(current);
                    } else {
                        // placeholders without a matching argument are dropped
                        if (argIndex < args.length) {
                            int nextIndex = argIndex + 1;
                            Object arg = args[argIndex];
                            builder.append(arg != null ? arg.toString() : "");
                            argIndex = nextIndex;
                        }
                        // This step plus the one below move past both braces, whether or not an
                        // argument was used.
                        position++;
                    }
                    position++;
                }
            }
            return builder.toString();
        } catch (Throwable ignored) {
            return pattern;
        }
    }

    public abstract void debug(String str, Object... objArr);

    public void dispatch(int type, int level, List<String> tags, Throwable throwable, String message, Object... args) {
        CopyOnWriteArraySet listeners = ListenerRegistry.listeners;
        // With no listeners of either kind nothing is built or formatted, so an unobserved log
        // call does almost no work.
        if (!listeners.isEmpty() || !ListenerRegistry.registry.isEmpty()) {
            LogEvent logEvent = new LogEvent();
            logEvent.level = 1;
            logEvent.type = 0;
            logEvent.timestamp = System.currentTimeMillis();
            logEvent.timestamp = System.currentTimeMillis();
            logEvent.tag = this.tag;
            logEvent.type = type;
            // The defaults set just above are overwritten here by the caller's type and level.
            logEvent.level = level;
            logEvent.threadName = Thread.currentThread().getName();
            logEvent.throwable = throwable;
            ArrayList<String> eventTags = this.tagList;
            // Merging into a new list keeps the logger's own tagList unchanged; without extra tags
            // the event shares that list object.
            if (tags != null && tags.size() > 0) {
                ArrayList mergedTags = new ArrayList();
                mergedTags.addAll(eventTags);
                mergedTags.addAll(tags);
                eventTags = mergedTags;
            }
            logEvent.tagList = eventTags;
            logEvent.message = format(message, args);
            if (!listeners.isEmpty()) {
                // CopyOnWriteArraySet iterates a snapshot, so listeners added or removed during
                // dispatch don't affect this event.
                for (EventHandler handler : (CopyOnWriteArraySet<EventHandler>) listeners) {
                    handler.handle(logEvent);
                }
            }
            String currentTag = this.tag;
            if (currentTag != null && currentTag.length() > 0) {
                // the handler registered for this tag, if any, also receives the event
                EventHandler tagHandler = (EventHandler) ListenerRegistry.registry.get(currentTag);
                if (tagHandler != null) {
                    tagHandler.handle(logEvent);
                }
            }
        }
    }

    public abstract void error(List<String> list, String str, Throwable th, Object... objArr);

    public abstract void info(String str, Object... objArr);

    public abstract void logTagged(int i, List<String> list, String str, Object... objArr);

    public abstract void logTaggedAlt(int i, List<String> list, String str, Object... objArr);

    public abstract void logTaggedLevel(int i, List<String> list, String str, Object... objArr);

    public abstract void logThrowable(int i, Throwable th, String str, Object... objArr);

    public abstract void warn(String str, Object... objArr);
}
