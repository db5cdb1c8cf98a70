package unnamed;

/**
 * Marker type that AsterManager carries among its roles; no member of it is called.
 */
public interface Encoder {
}
