package unnamed;

/**
 * What a track call came to: the event was taken (queued or sent, or stored with its id) or refused with a reason.
 */
public interface TrackResult {
}
