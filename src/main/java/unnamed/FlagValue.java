package unnamed;

/**
 * Passes the flag straight to kotlinx's JobSupport and adds no members of its own.
 */
public final class FlagValue extends kotlinx.coroutines.JobSupport implements BaseCallback {
    public FlagValue(boolean z) {
        super(z);
    }
}
