package unnamed;

/** Base of the scan camera's use-case configurations. */
public abstract class CameraConfigBase {
}
