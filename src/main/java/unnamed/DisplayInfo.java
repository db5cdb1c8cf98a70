package unnamed;

/**
 * Display values read once per process: "width*height" and the density dpi (-1 until read).
 */
public final class DisplayInfo {
    public static String resolution;
    public static int densityDpi = -1;

    private DisplayInfo() {
    }
}
