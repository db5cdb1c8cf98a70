package unnamed;

/**
 * Maps QualityLevel ordinals to switch case numbers; unlisted constants stay 0, the default
 * branch.
 */
public abstract class QualityLevelSwitchMap {
    public static final int[] $SwitchMap$unnamed$QualityLevel;

    static {
        int[] map = new int[QualityLevel.values().length];
        try {
            map[QualityLevel.SUPER_HIGH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[QualityLevel.STANDARD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$QualityLevel = map;
    }
}
