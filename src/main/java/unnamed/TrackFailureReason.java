package unnamed;

/**
 * Why the tracker refused an event.
 */
public enum TrackFailureReason {
    NOT_INITIALIZED,
    NON_MAIN_PROCESS,
    BLANK_EVENT_NAME,
    EVENT_TOO_LARGE
}
