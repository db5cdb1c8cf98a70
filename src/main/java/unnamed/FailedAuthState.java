package unnamed;

/** The one-click login failed; message is the server's, or null without one. */
public final class FailedAuthState implements AuthState {
    public final String message;

    public FailedAuthState(String message) {
        this.message = message;
    }
}
