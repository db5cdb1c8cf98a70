package unnamed;

/**
 * What started an upload of queued records.
 */
public enum UploadTrigger {
    STARTUP_RECOVERY,
    THRESHOLD,
    LOW_FREQUENCY,
    APP_BACKGROUND,
    NETWORK_RECOVERY,
    RETRY_DUE,
    BACKLOG
}
