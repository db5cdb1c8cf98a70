/*
 * Reasons an event can be refused; RejectedResult2 wraps one of them.
 */
package unnamed;

public enum EventRejectReason {
   NOT_INITIALIZED,
   DISABLED,
   PRIVACY_NOT_ALLOWED,
   NON_MAIN_PROCESS,
   BLANK_EVENT_NAME,
   EVENT_TOO_LARGE,
   QUEUE_FULL,
   PERSISTENCE_FAILURE,
   SELF_CHANNEL_DISABLED
}
