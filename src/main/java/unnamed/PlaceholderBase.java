/*
 * A final subclass of CameraResolutions that adds no members of its own.
 */
package unnamed;

public final class PlaceholderBase extends CameraResolutions {
}
