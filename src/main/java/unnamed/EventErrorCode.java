/*
 * Enumerates why tracking an event can fail, from setup and input checks to queue, provider and
 * persistence failures.
 */
package unnamed;

public enum EventErrorCode {
    NOT_INITIALIZED,
    NON_MAIN_PROCESS,
    BLANK_EVENT_NAME,
    INVALID_USER_ID,
    RESERVED_PROPERTY_KEY,
    EVENT_TOO_LARGE,
    QUEUE_FULL,
    PROVIDER_UNAVAILABLE,
    PERSISTENCE_FAILURE
}
