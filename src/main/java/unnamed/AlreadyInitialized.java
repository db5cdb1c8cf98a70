package unnamed;

/**
 * The tracker was already running; this call changed nothing.
 */
public final class AlreadyInitialized implements InitResult {
    public static final AlreadyInitialized INSTANCE = new AlreadyInitialized();

    private AlreadyInitialized() {
    }

    @Override
    public String toString() {
        return "AlreadyInitialized";
    }
}
