package unnamed;

/** The session a PlaybackState plays. */
public interface PlaybackSession {
}
