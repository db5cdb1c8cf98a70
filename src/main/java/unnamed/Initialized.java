package unnamed;

/**
 * The tracker was started by this call.
 */
public final class Initialized implements InitResult {
    public static final Initialized INSTANCE = new Initialized();

    private Initialized() {
    }

    @Override
    public String toString() {
        return "Initialized";
    }
}
