package unnamed;

/** A camera resolution selection base (PlaceholderBase). */
public abstract class CameraResolutions {
}
