/*
 * Maps each preserveAspectRatio keyword to its AspectRatioAlignment constant, so parsed attribute
 * strings can be resolved with one lookup.
 */
package unnamed;

import java.util.HashMap;

/**
 * PreserveAspectRatio config.
 *
 */
public abstract class AspectRatioModes {
    /**
     * Keys are the exact, case-sensitive keywords, and get returns null for any other string. A
     * capacity of 10 rounds up to 16 buckets with a 0.75 load factor, giving a resize threshold of
     * 12, so the ten entries fit without a resize.
     */
    public static final HashMap<String, AspectRatioAlignment> ASPECT_RATIO_MAP = new HashMap<>(10);

    static {
        ASPECT_RATIO_MAP.put("none", AspectRatioAlignment.none);
        ASPECT_RATIO_MAP.put("xMinYMin", AspectRatioAlignment.xMinYMin);
        ASPECT_RATIO_MAP.put("xMidYMin", AspectRatioAlignment.xMidYMin);
        ASPECT_RATIO_MAP.put("xMaxYMin", AspectRatioAlignment.xMaxYMin);
        ASPECT_RATIO_MAP.put("xMinYMid", AspectRatioAlignment.xMinYMid);
        ASPECT_RATIO_MAP.put("xMidYMid", AspectRatioAlignment.xMidYMid);
        ASPECT_RATIO_MAP.put("xMaxYMid", AspectRatioAlignment.xMaxYMid);
        ASPECT_RATIO_MAP.put("xMinYMax", AspectRatioAlignment.xMinYMax);
        ASPECT_RATIO_MAP.put("xMidYMax", AspectRatioAlignment.xMidYMax);
        ASPECT_RATIO_MAP.put("xMaxYMax", AspectRatioAlignment.xMaxYMax);
    }

}
