package unnamed;

/**
 * App events that make the home data refresh.
 */
public enum LifecycleEvent {
    LOGIN_CHANGED,
    LOGOUT,
    STORE_CHANGED,
    TENANT_CHANGED,
    NETWORK_AVAILABLE,
    MANUAL_RETRY,
    LIVE_BOOK_CHANGED
}
