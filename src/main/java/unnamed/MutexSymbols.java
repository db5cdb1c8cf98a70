package unnamed;

/** Markers of the mutex's lock attempt results. */
public final class MutexSymbols {
    /** The lock was asked for by the owner that already holds it. */
    public static final StateToken ALREADY_LOCKED_BY_OWNER = new StateToken("ALREADY_LOCKED_BY_OWNER");

    private MutexSymbols() {
    }
}
