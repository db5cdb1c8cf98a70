package unnamed;

/**
 * A flag kept for one owner, told apart by kind (the main screen keeps kind 21).
 */
public final class SharedState {
    public final int kind;
    public volatile boolean value;

    public SharedState(int kind, boolean value) {
        this.kind = kind;
        this.value = value;
    }
}
