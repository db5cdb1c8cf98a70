// Stand-in for the ToBid mediation SDK's logger factory: hands out one logger that writes to android.util.Log.
package com.velrilio.sdk.common.logger;

import android.util.Log;

public final class LogFactory {

    public interface ILazyValue<T> {
        T get_2();

        default T get() {
            return get_2();
        }
    }

    public interface ILogger {
        void setCustomTAG(String tag);

        void v(ILazyValue<String> msg);

        void v(String subTag, ILazyValue<String> msg);

        void d(ILazyValue<String> msg);

        void d(String subTag, ILazyValue<String> msg);

        void d(String subTag, ILazyValue<String> fmt, Object... args);

        void i(ILazyValue<String> msg);

        void i(String subTag, ILazyValue<String> msg);

        void w(ILazyValue<String> msg);

        void w(String subTag, ILazyValue<String> msg);

        void e(ILazyValue<String> msg);

        void e(String subTag, ILazyValue<String> msg);

        void e(String subTag, ILazyValue<String> fmt, Object... args);

        void wtf(ILazyValue<String> msg);

        void wtf(String subTag, ILazyValue<String> msg);

        boolean isDebug();

        void setDebugMode(boolean debug, int level);
    }

    private static volatile ILogger logger = new AndroidLogger();
    private static volatile ILogger debugger = new AndroidLogger();

    private LogFactory() {
    }

    public static ILogger getLogger() {
        return logger;
    }

    public static ILogger getDebugger() {
        return debugger;
    }

    public static void setLogger(ILogger newLogger) {
        if (newLogger != null) logger = newLogger;
    }

    static final class AndroidLogger implements ILogger {
        private String tag = "ToBid";
        private boolean debug;
        private int level = Log.INFO;

        private void write(int priority, String subTag, ILazyValue<String> msg, Object... args) {
            if (msg == null || (!debug && priority < level)) return;
            String text = msg.get();
            if (text == null) return;
            if (args != null && args.length > 0) text = String.format(text, args);
            Log.println(priority, tag, subTag == null ? text : "[" + subTag + "] " + text);
        }

        @Override public void setCustomTAG(String tag) { if (tag != null) this.tag = tag; }
        @Override public void v(ILazyValue<String> msg) { write(Log.VERBOSE, null, msg); }
        @Override public void v(String subTag, ILazyValue<String> msg) { write(Log.VERBOSE, subTag, msg); }
        @Override public void d(ILazyValue<String> msg) { write(Log.DEBUG, null, msg); }
        @Override public void d(String subTag, ILazyValue<String> msg) { write(Log.DEBUG, subTag, msg); }
        @Override public void d(String subTag, ILazyValue<String> fmt, Object... args) { write(Log.DEBUG, subTag, fmt, args); }
        @Override public void i(ILazyValue<String> msg) { write(Log.INFO, null, msg); }
        @Override public void i(String subTag, ILazyValue<String> msg) { write(Log.INFO, subTag, msg); }
        @Override public void w(ILazyValue<String> msg) { write(Log.WARN, null, msg); }
        @Override public void w(String subTag, ILazyValue<String> msg) { write(Log.WARN, subTag, msg); }
        @Override public void e(ILazyValue<String> msg) { write(Log.ERROR, null, msg); }
        @Override public void e(String subTag, ILazyValue<String> msg) { write(Log.ERROR, subTag, msg); }
        @Override public void e(String subTag, ILazyValue<String> fmt, Object... args) { write(Log.ERROR, subTag, fmt, args); }
        @Override public void wtf(ILazyValue<String> msg) { write(Log.ASSERT, null, msg); }
        @Override public void wtf(String subTag, ILazyValue<String> msg) { write(Log.ASSERT, subTag, msg); }
        @Override public boolean isDebug() { return debug; }
        @Override public void setDebugMode(boolean debug, int level) { this.debug = debug; this.level = level; }
    }
}
