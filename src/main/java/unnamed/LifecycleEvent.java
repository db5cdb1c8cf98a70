package unnamed;

/**
 * App events that make the home data refresh.
 */
public enum LifecycleEvent {
    LOGIN_CHANGED,
    LOGOUT,
    NETWORK_AVAILABLE,
    LIVE_BOOK_CHANGED
}
