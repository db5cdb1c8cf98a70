/*
 * Maps each QualityLevel ordinal to a small case number for switch statements: SUPER_HIGH to 1,
 * STANDARD to 2, and every other level to 0.
 */
package unnamed;

public abstract class QualityLevelSwitchMap {
    public static final int[] $SwitchMap$unnamed$QualityLevel;

    static {
        int[] map = new int[QualityLevel.values().length];
        try {
            map[QualityLevel.SUPER_HIGH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[QualityLevel.STANDARD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$QualityLevel = map;
    }
}
