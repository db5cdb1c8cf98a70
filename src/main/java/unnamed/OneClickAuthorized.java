package unnamed;

/** The user authorized the one-click login: the carrier token logs in. */
public final class OneClickAuthorized extends OneClickAuthResult {
    public final String token;

    public OneClickAuthorized(String token) {
        this.token = token;
    }
}
