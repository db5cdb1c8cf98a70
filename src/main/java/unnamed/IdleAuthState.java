package unnamed;

/** The one-click login finished with a token: the page goes back to idle. */
public final class IdleAuthState implements AuthState {
    public static final IdleAuthState INSTANCE = new IdleAuthState();

    private IdleAuthState() {
    }
}
