/*
 * Lists the reasons a show attempt did not go ahead.
 */
package unnamed;

public enum ShowFailureReason {
    NOT_LOGGED_IN,
    NO_TENANT,
    NO_DATA,
    FAILURE,
    THROTTLED,
    SHOW_FAILED,
}
