package unnamed;

/**
 * Settings of the camera scan analyzer: the decode mode, whether the whole frame is scanned, and
 * otherwise the share of the shorter frame side that the centred scan square covers.
 */
public final class ScanConfig {
    /** The analyzer's mode; the scan page sets PRIMARY. */
    public enum Mode {
        DEFAULT,
        PRIMARY
    }

    public Mode mode = Mode.DEFAULT;
    public boolean fullAreaScan;
    public float areaRatio = 0.8F;
}
