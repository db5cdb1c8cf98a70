package unnamed;

/**
 * A feature that can be switched off: isEnabled tells whether it runs, onUnsupported is called
 * where it does not.
 */
public interface Cancellable {
    void onUnsupported(Shutdown shutdown);

    boolean isEnabled();
}
