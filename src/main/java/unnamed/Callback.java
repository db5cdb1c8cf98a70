package unnamed;

/**
 * Told once a piece of work is done.
 */
public interface Callback {

    void onDone();
}
