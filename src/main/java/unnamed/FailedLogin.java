package unnamed;

/** The WeChat login failed; message and code are the server's, or null without them. */
public final class FailedLogin implements BindState {
    public final String message;
    public final Integer code;

    public FailedLogin(String message, Integer code) {
        this.message = message;
        this.code = code;
    }
}
