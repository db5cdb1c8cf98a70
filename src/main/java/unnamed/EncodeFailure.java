package unnamed;

/**
 * The event can't be encoded (blank name, too large).
 */
public final class EncodeFailure implements EncodeResult {
    public final TrackFailureReason reason;

    public EncodeFailure(TrackFailureReason reason) {
        this.reason = reason;
    }
}
