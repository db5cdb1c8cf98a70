package unnamed;

/**
 * Which scale report a share covers.
 */
public enum ReportScope {
    SESSION,
    TIMELINE
}
