package unnamed;

/**
 * Why the tracker scheduled a delayed send.
 */
public enum ScheduleReason {
    THRESHOLD
}
