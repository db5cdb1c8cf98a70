package unnamed;

/** The center login finished and the user is signed in. */
public final class LoginSucceeded extends LoginOutcome {
    public static final LoginSucceeded INSTANCE = new LoginSucceeded();

    private LoginSucceeded() {
    }
}
