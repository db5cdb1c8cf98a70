package unnamed;

/** The one-click authorization failed; message tells why. */
public final class OneClickFailed extends OneClickAuthResult {
    public final String message;

    public OneClickFailed(String message) {
        this.message = message;
    }
}
