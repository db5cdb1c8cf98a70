package unnamed;

/**
 * What started an upload of the tracker's stored events: a full batch (THRESHOLD) or the periodic round (PERIODIC).
 */
public enum StateSource {
    THRESHOLD,
    PERIODIC
}
