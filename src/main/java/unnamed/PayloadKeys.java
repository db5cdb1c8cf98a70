package unnamed;

public abstract class PayloadKeys {
    public static final AnimationHolder PRIMARY_KEYS;
    public static final AnimationHolder SECONDARY_KEYS;

    static {
        // Fixed key sets: one key in the primary set, two in the secondary.
        PRIMARY_KEYS = AnimationHolder.of("ef");
        SECONDARY_KEYS = AnimationHolder.of("ty", "v");
    }
}
