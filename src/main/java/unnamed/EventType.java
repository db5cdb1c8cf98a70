package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Why the home data is synced again; the refresh worker gets it back from its name. */
public enum EventType {
    PULL_TO_REFRESH(false, false, false),
    LOGIN_CHANGED(true, true, true),
    LOGOUT(false, true, true),
    STORE_CHANGED(true, true, true),
    TENANT_CHANGED(true, true, true),
    NETWORK_AVAILABLE(false, false, false),
    MANUAL_RETRY(false, false, false),
    LIVE_BOOK_CHANGED(false, false, false);

    /** The refresh scheduler asks the feature flags before it enqueues work for this event. */
    public final boolean requiresCheck;
    /** The identity may have changed: the home session is checked even when the mode stayed. */
    public final boolean forcesSessionCheck;
    /** The home key's version is bumped, so cached home data of the old key is not reused. */
    public final boolean updatesKeyVersion;

    EventType(boolean requiresCheck, boolean forcesSessionCheck, boolean updatesKeyVersion) {
        this.requiresCheck = requiresCheck;
        this.forcesSessionCheck = forcesSessionCheck;
        this.updatesKeyVersion = updatesKeyVersion;
    }

    /** A failed refresh is reported to the user only for the refreshes the user asked for. */
    public final boolean getLoud() {
        return this == PULL_TO_REFRESH || this == MANUAL_RETRY;
    }

    public static final List ENTRIES = Collections.unmodifiableList(Arrays.asList(values()));

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }
}
