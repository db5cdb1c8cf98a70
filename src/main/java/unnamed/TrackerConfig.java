package unnamed;

/**
 * The tracker's settings from the app's start, handed to the analytics pipeline when it is created.
 */
public final class TrackerConfig {
}
