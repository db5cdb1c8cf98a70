package unnamed;

/** A clean-up step kept for the tenant session; it runs when that session is cleared or replaced. */
public interface Callback2 {
    void run();
}
