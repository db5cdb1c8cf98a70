package unnamed;

/**
 * The center session's sign-in state under the name some readers use; every AuthState is one.
 */
public interface LoginState {
    default boolean isLoggedIn() {
        return this instanceof LoggedIn;
    }
}
