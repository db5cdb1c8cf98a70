package unnamed;

import java.util.Collections;
import java.util.Set;

/** Text of the native log lines sent to the monitoring SDK. */
public final class NativeLogSupport {
    public static final Set ENTRIES = Collections.emptySet();

    private NativeLogSupport() {
    }

    /** The stack text, or null when there is none. */
    public static String format(String stackText) {
        return stackText.isEmpty() ? null : stackText;
    }
}
