package unnamed;

/** The app's sign-in state as the session flow publishes it (signed in, anonymous, pending...). */
public interface AuthState extends LoginState {
}
