package unnamed;

/**
 * How a scale advertisement was sent: a service-data frame of a scale that takes connections, or a
 * beacon frame that only broadcasts its reading. The scanner maps the kind by ordinal.
 */
public enum BeaconType {
    CONNECTED,
    BROADCAST_ONLY
}
