package unnamed;

/**
 * Passes the flag straight to be1 and adds no members of its own.
 */
public final class FlagValue extends be1 implements BaseCallback {
    public FlagValue(boolean z) {
        super(z);
    }
}
