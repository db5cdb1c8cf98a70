package unnamed;

public abstract class KeyNames {

    /**
     * Built once at class load. The five keys are used exactly as written.
     */
    public static final AnimationHolder KEYS = AnimationHolder.of("nm", "p", "s", "hd", "d");
}
