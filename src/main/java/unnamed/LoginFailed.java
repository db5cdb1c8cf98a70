package unnamed;

/** The center login was refused; message is the server's reason when it gave one. */
public final class LoginFailed extends LoginOutcome {
    public final String message;

    public LoginFailed(String message) {
        this.message = message;
    }
}
