package unnamed;

/** Told when a popup is dismissed. */
public interface DismissHandler {
    void onDismiss();
}
