package unnamed;

/**
 * Connection state of the body scale.
 */
public enum ScaleStatus {
    CONNECTING,
    SYNCING_TIME,
    READY,
    ERROR
}
