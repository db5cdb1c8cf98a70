/*
 * Writes debug and info lines to Android's log under the tag AppLog, each prefixed with the
 * bracketed app id and filled by putting the arguments, in order, into {} placeholders.
 */
package unnamed;

import android.util.Log;

/** The applog client's logger, bound to one app id. */
public final class AppLogger {
    public String appId;

    public void debug(String format, Object... args) {
        Log.d("AppLog", format(format, args));
    }

    public void info(String format, Object... args) {
        Log.i("AppLog", format(format, args));
    }

    private String format(String format, Object... args) {
        StringBuilder builder = new StringBuilder("[").append(appId).append("] ");
        int from = 0;
        for (Object arg : args) {
            // Arguments beyond the last {} are dropped and spare placeholders stay as written: "a
            // {} b {}" with one argument "x" and app id "id" gives "[id] a x b {}".
            int at = format.indexOf("{}", from);
            if (at < 0) {
                break;
            }
            builder.append(format, from, at).append(arg);
            from = at + 2;
        }
        return builder.append(format.substring(from)).toString();
    }
}
