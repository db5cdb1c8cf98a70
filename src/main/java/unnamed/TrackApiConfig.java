package unnamed;

/**
 * Settings of the tracking upload client.
 */
public final class TrackApiConfig {
}
