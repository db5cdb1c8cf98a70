package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Why the home data is synced again; the refresh worker gets it back from its name. */
public enum EventType {
    PULL_TO_REFRESH,
    LOGIN_CHANGED,
    LOGOUT,
    STORE_CHANGED,
    TENANT_CHANGED,
    NETWORK_AVAILABLE,
    MANUAL_RETRY,
    LIVE_BOOK_CHANGED;

    public static final List ENTRIES = Collections.unmodifiableList(Arrays.asList(values()));

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }
}
