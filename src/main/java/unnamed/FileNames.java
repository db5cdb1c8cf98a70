package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Names for files the app creates: the prefix followed by the current time.
 */
public final class FileNames {
    private FileNames() {
    }

    public static String appendTimestamp(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
    }
}
