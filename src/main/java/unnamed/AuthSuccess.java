package unnamed;

/** The WeChat login signed the user in. */
public final class AuthSuccess implements BindState {
    public static final AuthSuccess INSTANCE = new AuthSuccess();

    private AuthSuccess() {
    }
}
