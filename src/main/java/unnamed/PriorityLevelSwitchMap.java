package unnamed;

/**
 * Maps QualityLevel ordinals to switch case numbers, 1 and 2. Ordinals not listed stay 0.
 */
public abstract class PriorityLevelSwitchMap {
    public static final int[] ORDINALS;

    static {
        int[] ordinals = new int[QualityLevel.values().length];
        try {
            // A constant that is missing at runtime raises NoSuchFieldError and leaves its slot at
            // 0.
            ordinals[QualityLevel.SUPER_HIGH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[QualityLevel.STANDARD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        ORDINALS = ordinals;
    }
}
