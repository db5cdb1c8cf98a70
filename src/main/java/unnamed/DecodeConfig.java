/*
 * Holds decoding settings: a hints map, a multi-decode flag and an area ratio.
 */
package unnamed;

import java.util.Map;

public final class DecodeConfig {
    public float areaRectRatio;

    public boolean multiDecode;

    public Map hints;

    @Override
    public String toString() {
        // Only hints, multiDecode and areaRectRatio come from fields; the other entries print
        // fixed values (false flags, a null rect and zero offsets).
        return "DecodeConfig{" +
                "hints=" + hints +
                ", isMultiDecode=" + multiDecode +
                ", isSupportLuminanceInvert=" + false +
                ", isSupportLuminanceInvertMultiDecode=" + false +
                ", isSupportVerticalCode=" + false +
                ", isSupportVerticalCodeMultiDecode=" + false +
                ", analyzeAreaRect=" + null +
                ", isFullAreaScan=" + false +
                ", areaRectRatio=" + areaRectRatio +
                ", areaRectVerticalOffset=" + 0 +
                ", areaRectHorizontalOffset=" + 0 +
                '}';
    }
}
