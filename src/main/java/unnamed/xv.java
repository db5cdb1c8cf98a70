package unnamed;

/** The controller slot of CameraPreviewController; nothing in the program sets or reads it. */
public final class xv {
}
