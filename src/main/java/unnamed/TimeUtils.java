/*
 * Static time helpers sharing three fixed SimpleDateFormat patterns: a difference from a parsed
 * current time, a duration formatter and a timestamp suffixer.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Locale;

public abstract class TimeUtils {
    public static final SimpleDateFormat TIMESTAMP_FORMAT = new SimpleDateFormat("yyyyMMddHHmmssSSS");
    public static final SimpleDateFormat YEAR_MONTH_FORMAT = new SimpleDateFormat("yyyy-MM");
    public static final SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public static int getTimeDiff(long timestamp) {
        try {
            String dateStr = CoroutineBuildersKt.formatTime(System.currentTimeMillis());
            // Keeps at most the first 10 characters of the formatted current time before parsing
            // it back; any exception yields -1.
            if (dateStr.length() > 10) {
                dateStr = dateStr.substring(0, 10);
            }
            long dateValue = CoroutineBuildersKt.parseTime(dateStr);
            return (int) Math.abs(dateValue - timestamp);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    public static String formatDuration(long millis) {
        String prefix = millis < 0 ? "-" : "";
        long absMillis = Math.abs(millis);
        // Sub-second parts are dropped; e.g. 3723000 ms gives "1:02:03", while -65000 ms has no
        // hours and gives "-01:05".
        long seconds = (absMillis / 1000) % 60;
        long minutes = (absMillis / 60000) % 60;
        long hours = absMillis / 3600000;

        return hours > 0
                ? String.format(Locale.getDefault(), "%s%d:%02d:%02d", prefix, hours, minutes, seconds)
                : String.format(Locale.getDefault(), "%s%02d:%02d", prefix, minutes, seconds);
    }

    public static String appendTimestamp(String prefix) {
        long now = System.currentTimeMillis();
        // Appends the current time as 17 digits, from year to milliseconds, directly after the
        // prefix.
        return StringHelper.newBuilderFrom(prefix)
                .append(TIMESTAMP_FORMAT.format(now))
                .toString();
    }
}
