/*
 * Formats epoch milliseconds with a caller-given pattern, always in the Asia/Shanghai zone and the
 * Chinese locale, whatever the device's own zone.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public abstract class ShanghaiDateFormatter {
    public static final TimeZone shanghaiZone;

    static {
        TimeZone timeZone = TimeZone.getTimeZone("Asia/Shanghai");
        shanghaiZone = timeZone;
    }

    public static String formatTime(long millis, String pattern) {
        // A new formatter is built on each call, so no formatter state is shared between threads.
        // For example, millis 0 with pattern HH:mm gives 08:00, since Shanghai is UTC+8.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.CHINA);
        simpleDateFormat.setTimeZone(shanghaiZone);
        String formatted = simpleDateFormat.format(new Date(millis));
        return formatted;
    }
}
