package unnamed;

/**
 * Why a popup was closed.
 */
public enum CloseReason {
    CLOSE_BUTTON,
    OUTSIDE,
    ENTERED_LIVE_ROOM,
    SHOW_FAILED,
    CLEAR_SESSION
}
