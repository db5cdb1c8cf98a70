package unnamed;

/**
 * How a bound scale delivers readings: over a GATT connection, or by broadcast advertisements
 * only. Its ordinal is what the device store keeps under "type".
 */
public enum ConnectionType {
    CONNECTED,
    BROADCAST
}
